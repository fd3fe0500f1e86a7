/*
 * Builds one pager page by inflating gallerydetails and putting the foto1 drawable, looked up by
 * name in the app's package, into its imageView1. It checks no stored flag, so the image is the
 * same every time the page is made.
 */
package garverex.poker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The first pager page: photo 1, the table's starting photo, has no lock and always shows.
 */
public class Gallery1 extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's returned view is added to the pager by the
        // fragment machinery.
        LinearLayout layout = (LinearLayout)inflater.inflate(
                R.layout.gallerydetails, container, false);
        ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
        image.setImageResource(getResources().getIdentifier("foto1","drawable",
            getActivity().getBaseContext().getPackageName()));

        return layout;
    }

}
