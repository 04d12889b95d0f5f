package com.bravotix.android.quizcam;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for the dictionary's search field: the strings of data that contain the typed text
 * once the special-character replacements are applied to it, each shown in the given layout.
 */
public class CustomerAdapter extends ArrayAdapter<String> {

    /**
     * Reports the text of a picked suggestion to the dictionary screen.
     */
    public interface onItemSelect {
        void onItemClick(String d);
    }

    private final List<ReplaceCharacter.Replacement> replacements;
    private final List<String> data;
    private final onItemSelect listener;

    public CustomerAdapter(Context context, List<ReplaceCharacter.Replacement> replacements,
                           ArrayList<String> data, int resource, onItemSelect listener) {
        // The adapter starts empty. publishResults fills it with the matches, so its own list only
        // ever holds the current suggestions, never all of data.
        super(context, resource, new ArrayList<String>());
        this.replacements = replacements;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread. Only
     * the first reads replacements and data, and only the second changes the adapter.
     */
    private final Filter filter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<String> found = new ArrayList<String>();
            // A null constraint yields no suggestions. An empty one matches every non-null item,
            // because every string contains "".
            if (constraint != null) {
                // Same replacement rule as the dictionary's own search field.
                String typed = constraint.toString();
                // Replacements apply in list order, so a later one sees the output of the earlier
                // ones.
                for (ReplaceCharacter.Replacement replacement : replacements) {
                    if (typed.toLowerCase().contains(replacement.getOldString().toLowerCase())) {
                        typed = typed.replace(replacement.getOldString().toLowerCase(),
                                replacement.getNewString().toLowerCase());
                    }
                }
                // Lowercased after the replacements, so the lowercase new strings and the items
                // compare without regard to case.
                typed = typed.toLowerCase();
                for (String item : data) {
                    if (item != null && item.toLowerCase().contains(typed)) {
                        found.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Each result replaces the whole suggestion list instead of adding to it.
            clear();
            addAll((List<String>) results.values);
            notifyDataSetChanged();
        }

        /**
         * Called when a suggestion is picked: the listener hears of it, and the field takes its
         * text.
         */
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The listener hears of the pick before the text is returned to the field.
            listener.onItemClick((String) resultValue);
            return (String) resultValue;
        }
    };
}
