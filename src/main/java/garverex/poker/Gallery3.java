/*
 * Supplies one gallery page. It inflates the shared gallerydetails layout and puts the foto3
 * drawable into imageView1 only when MyDatabase.Data.foto3 equals "X"; any other value leaves the
 * layout's own image.
 */
package garverex.poker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Gallery3 extends Fragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


		
        LinearLayout layout = (LinearLayout)inflater.inflate(
                R.layout.gallerydetails, container, false);
        ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
        // foto3 must be non-null here; Menu loads it from the crediti row.
        if (MyDatabase.Data.foto3.equals("X")) {
        	image.setImageResource(getResources().getIdentifier("foto3","drawable",
            getActivity().getBaseContext().getPackageName()));
        }


        return layout;
    }

}
