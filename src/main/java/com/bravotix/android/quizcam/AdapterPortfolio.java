/*
 * Feeds an expandable list whose group headers come from an ordered list of titles and whose
 * children come from a map keyed by those titles. Every child lookup goes title-first: the group
 * position picks a string from main, and that string keys into mainData. Each title therefore
 * needs a map entry, or the lookup yields null and the following size or get call throws. Group
 * and child rows are inflated once and then recycled through small holder classes.
 */
package com.bravotix.android.quizcam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravotix.android.quizcam.bean.Portfolio;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterPortfolio extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<String> main;
    private HashMap<String, ArrayList<Portfolio>> mainData;


    public AdapterPortfolio(Context context, ArrayList<String> main, HashMap<String, ArrayList<Portfolio>> mainData) {
        this.context = context;
        this.main = main;
        this.mainData = mainData;
    }

    @Override
    public int getGroupCount() {
        return main.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, group 1 resolves to the second title, and its list of six paid entries
        // gives a count of 6.
        return mainData.get(main.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return main.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mainData.get(main.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only the position within its group, so the same id repeats across
        // groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False because ids are plain positions and do not follow an entry when the lists change.
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderheader viewHolderHeader;
        // A header view is inflated from the header layout only when no recycled view is offered.
        // Otherwise its cached holder is reused.
        if (convertView == null) {
            viewHolderHeader = new ViewHolderheader();

            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = mInflater.inflate(R.layout.header, null);

            viewHolderHeader.tvHeader = convertView
                    .findViewById(R.id.tvHeader);

            convertView.setTag(viewHolderHeader);
        } else {
            viewHolderHeader = (ViewHolderheader) convertView.getTag();
        }

        String s = (String) getGroup(groupPosition);

        viewHolderHeader.tvHeader.setText(s);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild viewHolderChild = null;
        if (convertView == null) {
            viewHolderChild = new ViewHolderChild();

            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = mInflater.inflate(R.layout.item_list_child, null);

            viewHolderChild.imagePortflio = convertView
                    .findViewById(R.id.imagePortflio);
            viewHolderChild.tvTitle = convertView
                    .findViewById(R.id.tvTitle);

            convertView.setTag(viewHolderChild);
        } else {
            viewHolderChild = (ViewHolderChild) convertView.getTag();
        }

        // The cast holds because getChild returns the Portfolio entry from the group's list.
        Portfolio portfolio = (Portfolio) getChild(groupPosition, childPosition);

        viewHolderChild.tvTitle.setText(portfolio.title);

        // A zero image id means the entry has no picture, so the view is removed from the layout
        // rather than left blank.
        if(portfolio.imageName==0)
        {
            viewHolderChild.imagePortflio.setVisibility(View.GONE);
        }else
        {
            // Visibility is reset to VISIBLE because a recycled row may have been hidden for an
            // entry without a picture.
            viewHolderChild.imagePortflio.setVisibility(View.VISIBLE);
            viewHolderChild.imagePortflio.setImageResource(portfolio.imageName);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive clicks, which the portfolio screen's child-click
        // listener depends on.
        return true;
    }

    private class ViewHolderChild {
        ImageView imagePortflio;
        TextView tvTitle;

    }

    private class ViewHolderheader {
        TextView tvHeader;
    }
}
