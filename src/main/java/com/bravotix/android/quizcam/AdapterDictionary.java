/*
 * Binds a list of dictionary entries to rows, and opens pop-up dialogs for a chosen entry or its
 * picture. Each QuestionDictionary is one of three kinds, tested by isText, isMulti and isSingle.
 * For each kind, getView and processToShowDetails fill the same widgets in the same way: a head
 * text, an answer line after a "==> " prefix, at most one of two images, and a description in the
 * typeface from App_font.getRobot. A row or image tap reads the entry stored under the R.id.title
 * tag of the tapped view, then passes it to processToShowDetails, or passes a drawable id to
 * processToShowImage.
 */
package com.bravotix.android.quizcam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravotix.android.quizcam.bean.QuestionDictionary;
import com.bravotix.android.quizcam.font.App_font;

import java.util.ArrayList;
import java.util.List;

public class AdapterDictionary extends BaseAdapter
{
    /**
     * Held as an Activity because the Dialogs built in the two process methods need an activity
     * window to attach to.
     */
    private Activity context;
    /**
     * The constructor replaces this initial empty list with the caller's list. Rows are read from
     * it by position, and it is not copied.
     */
    List<QuestionDictionary> dictionaries = new ArrayList<>();

    public AdapterDictionary(Activity context, List<QuestionDictionary> dictionaries)
    {
        this.context = context;
        this.dictionaries = dictionaries;

    }

    /**
     * Caches the row's child views, so a recycled row skips repeated findViewById lookups.
     */
    private class ViewHolder
    {
        TextView tvDictionaryNufi;
        TextView tvDictionaryFrench;
        TextView tvDictionaryDiscription;

        TextView tvDictionaryEnglish;

        ImageView imDictionaryFrench;
        ImageView imDictionaryNufi;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available. A fresh item_dictionary layout is
        // inflated and its holder is stored as the view's plain tag.
        if (convertView == null)
        {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = mInflater.inflate(R.layout.item_dictionary, null);
            holder = new ViewHolder();

            holder.tvDictionaryNufi = convertView
                    .findViewById(R.id.tvDictionaryNufi);
            holder.tvDictionaryFrench = convertView
                    .findViewById(R.id.tvDictionaryFrench);

            holder.imDictionaryFrench = convertView
                    .findViewById(R.id.imDictionaryFrench);
            holder.imDictionaryNufi = convertView
                    .findViewById(R.id.imDictionaryNufi);
            holder.tvDictionaryDiscription = convertView
                    .findViewById(R.id.tvDictionaryDiscription);

            // The holder sits in the plain tag while the entry sits under the R.id.title key, so
            // the two tags never overwrite each other.
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        QuestionDictionary rowItem = dictionaries.get(position);

        // Every branch sets the visibility of both images because a recycled row may still show
        // the image of the kind it displayed last.
        if (rowItem.isText())
        {
            holder.tvDictionaryNufi.setText(Html.fromHtml(rowItem.question));
            // An answer of "chien" renders as "==> chien". The prefix goes through fromHtml
            // together with the answer, so any markup in the answer is interpreted.
            holder.tvDictionaryFrench.setText(Html.fromHtml("==> " + rowItem.answer));

            holder.imDictionaryFrench.setVisibility(View.GONE);
            holder.imDictionaryNufi.setVisibility(View.GONE);

            holder.tvDictionaryDiscription.setText(Html.fromHtml(rowItem.explanation));
            holder.tvDictionaryDiscription.setTypeface(App_font.getRobot(context));

            // Listeners read the entry from this tag at click time. A row reused for another
            // position therefore opens that position's entry, not the one the row was first built
            // for.
            convertView.setTag(R.id.title, rowItem);

            // Setting a listener replaces the one left by the row's earlier binding.
            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    QuestionDictionary questionDictionary = (QuestionDictionary) v.getTag(R.id.title);

                    processToShowDetails(questionDictionary);
                }
            });


        } else if (rowItem.isMulti())
        {
            // Multi entries use the capitalized Question and Feedback fields and show their answer
            // as a picture, so the answer line holds only the bare prefix.
            holder.tvDictionaryNufi.setText(Html.fromHtml(rowItem.Question));
            holder.tvDictionaryFrench.setText(Html.fromHtml("==> "));
            holder.imDictionaryFrench.setImageResource(rowItem.answerMulti);

            holder.imDictionaryFrench.setVisibility(View.VISIBLE);
            holder.imDictionaryNufi.setVisibility(View.GONE);

            holder.tvDictionaryDiscription.setText(Html.fromHtml(rowItem.Feedback));
            holder.tvDictionaryDiscription.setTypeface(App_font.getRobot(context));

            convertView.setTag(R.id.title, rowItem);

            // The image gets its own tag because its listener receives the image view, not the
            // row.
            holder.imDictionaryFrench.setTag(R.id.title, rowItem);

            // A tap on the answer image enlarges it, while a tap elsewhere in the row opens the
            // detail dialog.
            holder.imDictionaryFrench.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    QuestionDictionary questionDictionary = (QuestionDictionary) v.getTag(R.id.title);

                    processToShowImage(questionDictionary.answerMulti);
                }
            });

            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    QuestionDictionary questionDictionary = (QuestionDictionary) v.getTag(R.id.title);
                    processToShowDetails(questionDictionary);
                }
            });

        } else if (rowItem.isSingle())
        {
            // When QuestionSingle is null, the fixed prompt "What is this?" is shown, with the
            // picture serving as the question.
            if (rowItem.QuestionSingle == null)
            {
                holder.tvDictionaryNufi.setText("What is this?");
            } else
            {
                holder.tvDictionaryNufi.setText(Html.fromHtml(rowItem.QuestionSingle));
            }

            holder.imDictionaryNufi.setImageResource(rowItem.image);

            holder.tvDictionaryFrench.setText(Html.fromHtml("==> " + rowItem.AnswerSingle));

            holder.imDictionaryFrench.setVisibility(View.GONE);
            holder.imDictionaryNufi.setVisibility(View.VISIBLE);

            holder.tvDictionaryDiscription.setText(Html.fromHtml(rowItem.FeedbackSingle));
            holder.tvDictionaryDiscription.setTypeface(App_font.getRobot(context));

            convertView.setTag(R.id.title, rowItem);

            // In a single row the question image imDictionaryNufi is shown, so tapping it enlarges
            // that image.
            holder.imDictionaryNufi.setTag(R.id.title, rowItem);
            holder.imDictionaryNufi.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    QuestionDictionary questionDictionary = (QuestionDictionary) v.getTag(R.id.title);

                    processToShowImage(questionDictionary.image);
                }
            });

            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    QuestionDictionary questionDictionary = (QuestionDictionary) v.getTag(R.id.title);

                    processToShowDetails(questionDictionary);
                }
            });

        }
        return convertView;
    }

    /**
     * Fills a new cancelable dialog, built from dialog_dictionary_detail, with the same widgets
     * the row uses. This method tests single before multi, while getView tests multi first. The
     * order matters only for an entry that reports more than one kind.
     */
    private void processToShowDetails(QuestionDictionary rowItem)
    {

        final Dialog nagDialog = new Dialog(context, R.style.PauseDialog1);
        // Android requires the window feature to be requested before setContentView.
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.dialog_dictionary_detail);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        nagDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        TextView tvDictionaryNufi = nagDialog.findViewById(R.id.tvDictionaryNufi);
        TextView tvDictionaryFrench = nagDialog.findViewById(R.id.tvDictionaryFrench);

        ImageView imDictionaryFrench = nagDialog.findViewById(R.id.imDictionaryFrench);
        ImageView imDictionaryNufi = nagDialog.findViewById(R.id.imDictionaryNufi);

        TextView tvDictionaryDiscription = nagDialog.findViewById(R.id.tvDictionaryDiscription);

        if (rowItem.isText())
        {
            tvDictionaryNufi.setText(Html.fromHtml(rowItem.question));
            tvDictionaryFrench.setText(Html.fromHtml("==> " + rowItem.answer));

            imDictionaryFrench.setVisibility(View.GONE);
            imDictionaryNufi.setVisibility(View.GONE);

            tvDictionaryDiscription.setText(Html.fromHtml(rowItem.explanation));
            tvDictionaryDiscription.setTypeface(App_font.getRobot(context));
        } else if (rowItem.isSingle())
        {
            if (rowItem.QuestionSingle == null)
            {
                tvDictionaryNufi.setText("What is this?");
            } else
            {
                tvDictionaryNufi.setText(Html.fromHtml(rowItem.QuestionSingle));
            }

            imDictionaryNufi.setImageResource(rowItem.image);

            imDictionaryNufi.setTag(R.id.title, rowItem);
            // The picture inside the detail dialog is tappable too. A tap opens a second dialog
            // with the enlarged image on top of this one.
            imDictionaryNufi.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    QuestionDictionary questionDictionary = (QuestionDictionary) v.getTag(R.id.title);
                    processToShowImage(questionDictionary.image);
                }
            });

            tvDictionaryFrench.setText(Html.fromHtml("==> " + rowItem.AnswerSingle));

            imDictionaryFrench.setVisibility(View.GONE);
            imDictionaryNufi.setVisibility(View.VISIBLE);

            tvDictionaryDiscription.setText(Html.fromHtml(rowItem.FeedbackSingle));
            tvDictionaryDiscription.setTypeface(App_font.getRobot(context));
        } else if (rowItem.isMulti())
        {
            tvDictionaryNufi.setText(Html.fromHtml(rowItem.Question));
            tvDictionaryFrench.setText(Html.fromHtml("==> "));

            imDictionaryFrench.setImageResource(rowItem.answerMulti);
            // The image view is tagged with the entry so its listener can read answerMulti.
            imDictionaryFrench.setTag(R.id.title, rowItem);
            imDictionaryFrench.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    QuestionDictionary questionDictionary = (QuestionDictionary) v.getTag(R.id.title);

                    processToShowImage(questionDictionary.answerMulti);
                }
            });

            imDictionaryFrench.setVisibility(View.VISIBLE);
            imDictionaryNufi.setVisibility(View.GONE);

            tvDictionaryDiscription.setText(Html.fromHtml(rowItem.Feedback));
            tvDictionaryDiscription.setTypeface(App_font.getRobot(context));

        }


        nagDialog.show();

        // After show(), the window is sized to wrap its content instead of taking the style's
        // default size.
        Window window = nagDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    /**
     * Shows one drawable, given by its resource id, in its own cancelable dialog. Callers pass
     * answerMulti for multi entries and image for single entries.
     */
    private void processToShowImage(int imageId)
    {

        final Dialog nagDialog = new Dialog(context, R.style.PauseDialog1);
        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nagDialog.setCancelable(true);
        nagDialog.setContentView(R.layout.dialog_dictionary_image);
        nagDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        ImageView imDictionaryFrench = nagDialog.findViewById(R.id.imDictionaryFrench);
        imDictionaryFrench.setImageResource(imageId);

        nagDialog.show();

        Window window = nagDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public int getCount()
    {
        return dictionaries.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the boxed position, not the entry. The entries themselves are reached through
        // dictionaries.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so an id changes whenever the list changes.
        return position;
    }
}
