/*
 * A tab pager adapter whose data holds at most one entry. processData wraps a non-empty
 * CommentItem into a new list and returns an empty list for anything else, and
 * checkIfDataContainsNewsId searches the stored items by the NewsId inside each item's Parameters
 * object.
 */
package net.caldalor.maksapp.adapter.viewpager;

import androidx.fragment.app.FragmentManager;

import net.caldalor.maksapp.adapter.viewpager.base.BaseTabLayoutFragmentPagerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;

public class NewsDetailFragmentPagerAdapter extends BaseTabLayoutFragmentPagerAdapter {

    public NewsDetailFragmentPagerAdapter(FragmentManager fm, Object data, Object... common) {
        super(fm, data, common);
    }

    /**
     * Matches ignoring case and returns true on the first hit. It returns false when the data is
     * not an ItemList or is empty.
     */
    public boolean checkIfDataContainsNewsId(String newsId) {
        if (getData() != null && getData() instanceof ItemList && !((ItemList) getData()).isEmpty()) {
            ItemList itemList = (ItemList) getData();
            for (Object obj : itemList) {
                String paramNewsId = JsonUtils.getString("NewsId", JsonUtils.getCommentItem("Parameters", obj));
                if (newsId.equalsIgnoreCase(paramNewsId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public ItemList processData(Object data, boolean append, Object... common) {
        ItemList result = new ItemList();
        // A new list is built on each call and the append flag is not used, so the result never
        // holds more than the one item.
        if (data instanceof CommentItem && !((CommentItem) data).isEmpty()) {
            result.add(data);
        }
        return result;
    }
}
