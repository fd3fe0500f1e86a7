/*
 * Builds a swipeable gallery screen. Eleven page fragments, Gallery1 through Gallery11, are
 * created by class name and added to the list in that order, and the list goes to PagerAdapter,
 * which is attached to the pager view from the gallery layout. Pages Gallery2 to Gallery11 choose
 * what to show from static flags in MyDatabase.Data, which Menu fills from the database before its
 * gallery button starts this activity.
 */
package garverex.poker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import java.util.List;
import java.util.Vector;

public class Gallery extends FragmentActivity {

	private ViewPager mPager;
	private PagerAdapter mPagerAdapter;
	List<Fragment> fragments = new Vector<Fragment>();

	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // The layout must be set before this, or findViewById for the pager returns null.
	    setContentView(R.layout.gallery);
	    
	    
	    fragments.add(Fragment.instantiate(this, Gallery1.class.getName()));
	    fragments.add(Fragment.instantiate(this, Gallery2.class.getName()));
	    fragments.add(Fragment.instantiate(this, Gallery3.class.getName()));
	    fragments.add(Fragment.instantiate(this, Gallery4.class.getName()));
	    fragments.add(Fragment.instantiate(this, Gallery5.class.getName()));
	    fragments.add(Fragment.instantiate(this, Gallery6.class.getName()));
	    fragments.add(Fragment.instantiate(this, Gallery7.class.getName()));
	    fragments.add(Fragment.instantiate(this, Gallery8.class.getName()));
	    fragments.add(Fragment.instantiate(this, Gallery9.class.getName()));
	    fragments.add(Fragment.instantiate(this, Gallery10.class.getName()));
	    fragments.add(Fragment.instantiate(this, Gallery11.class.getName()));
	  
	    
	    
	    
	    
	    mPagerAdapter = new PagerAdapter(super.getSupportFragmentManager(), fragments);
	    mPager = (ViewPager) super.findViewById(R.id.pager);
	    mPager.setAdapter(mPagerAdapter);
	    
	    
	    
	    
	    
	    
	}
	
}
