/*
 * Pager adapter that builds a fresh ImageView for each page from the drawable id at its position
 * and returns that view as the page's key.
 */
package taldevel.in.instabite;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The welcome screen's image pages, one per drawable id.
 */
public class ImageAdapter extends PagerAdapter {

    Context mContext;
    Integer[] imageIDs;

    public ImageAdapter(Context context, Integer[] imageIDs) {
        mContext = context;
        this.imageIDs = imageIDs;
    }

    @Override
    public int getCount() {
        return imageIDs.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so a key matches only its own page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(imageIDs[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view added in instantiateItem, for example page 2's ImageView once the
        // pager drops it.
        container.removeView((View) object);
    }
}
