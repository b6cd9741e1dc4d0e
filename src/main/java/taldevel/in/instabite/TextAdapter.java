/*
 * Supplies pager pages from a list of TextModel, one page per item. instantiateItem inflates
 * welcome_text_page, sets the title as plain text and the description parsed by Html.fromHtml,
 * applies the shared typeface to both, adds the page to the container and returns the view itself
 * as the page key. isViewFromObject then matches pages by identity, and destroyItem removes that
 * same view.
 */
package taldevel.in.instabite;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import taldevel.in.instabite.Model.TextModel;

import java.util.ArrayList;

/**
 * The welcome screen's text pages: a title and its description (HTML), in the given font.
 */
public class TextAdapter extends PagerAdapter {

    Context mContext;
    /**
     * The page count is this list's size, and each page reads its title and description from the
     * item at its position.
     */
    ArrayList<TextModel> textIDs;
    Typeface typeface;

    public TextAdapter(Context context, ArrayList<TextModel> textIDs, Typeface typeface) {
        mContext = context;
        this.textIDs = textIDs;
        this.typeface = typeface;
    }

    @Override
    public int getCount() {
        return textIDs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.welcome_text_page, container, false);
        TextView title = (TextView) view.findViewById(R.id.welcome_title);
        TextView description = (TextView) view.findViewById(R.id.welcome_description);
        title.setText(textIDs.get(position).getTitle());
        title.setTypeface(typeface);
        description.setText(Html.fromHtml(textIDs.get(position).getDescription()));
        description.setTypeface(typeface);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
