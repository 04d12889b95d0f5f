/*
 * Opens the portfolio from the main screen and checks its expandable list: the group count, a
 * group title, and row reuse that still shows the right cover. A click on a child must start a
 * view intent for that entry's address. Children are built directly through the adapter, and the
 * click is sent by flat list position.
 */
package com.bravotix.android.quizcam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityPortfolioTest extends AppTest {

    @Test
    public void groupsExpandToEntriesThatOpenTheirTrimmedUrl() throws Exception {
        Activity main = launch();
        click(main.findViewById(R.id.btnPortfolio));
        Activity portfolio = Robolectric.buildActivity(ActivityPortfolio.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        ExpandableListView list = portfolio.findViewById(R.id.listView_portfolio);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Three groups; the test reads the title of the third one, at index 2.
        assertEquals(3, adapter.getGroupCount());
        assertEquals("Published books for Cameroonian Languages",
                ((TextView) adapter.getGroupView(2, false, null, list).findViewById(R.id.tvHeader)).getText().toString());

        View app = adapter.getChildView(0, 0, false, null, list);
        // The first app entry has no cover, so its image view is hidden.
        assertEquals(View.GONE, app.findViewById(R.id.imagePortflio).getVisibility());
        // A recycled row shows the next entry's cover again.
        View book = adapter.getChildView(2, 4, false, app, list);
        ImageView cover = book.findViewById(R.id.imagePortflio);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(R.drawable.a6_conte_medumba_francais, shadowOf(cover.getDrawable()).getCreatedFromResId());

        // Flat positions with groups 0 and 1 closed: 0, 1, then group 2 and its children.
        list.expandGroup(2);
        // Groups 0 and 1 take positions 0 and 1, group 2's header takes 2, and its children start
        // at 3, so child 4 is at 3 + 4 = 7, with 4 passed as its id.
        list.performItemClick(book, 3 + 4, 4);
        Intent view = shadowOf(portfolio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The started intent must carry the entry's address with surrounding whitespace removed.
        assertEquals("https://www.createspace.com/5855068", view.getDataString());
    }
}
