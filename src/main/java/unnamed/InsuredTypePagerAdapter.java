/*
 * Supplies the pages and tab titles of an insurance-category pager, choosing one of two layouts by
 * a flag fixed at construction. With the flag set there is one untitled single-vehicle page;
 * otherwise four pages: a vehicle list, then item fragments for building, house contents and
 * all-risk. getCount, getItem and getPageTitle must agree, since the pager only requests positions
 * below getCount.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.claims.InsureType;
import com.evbetix.iotfapp.claims.dashboard.ItemInsuredFragment;
import com.evbetix.iotfapp.claims.dashboard.SingleVehicleFragment;
import com.evbetix.iotfapp.claims.dashboard.VehicleFragment;

public class InsuredTypePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

       /**
        * Only this array's length is read, as the four-tab page count; titles are literal strings
        * in getPageTitle.
        */
       private static final int[] tabTextIds = new int[]{R.string.tab_text_1,
            R.string.tab_text_2, R.string.tab_text_3, R.string.tab_text_4};
       private boolean vehicle;

    public InsuredTypePagerAdapter(Context context, FragmentManager fm, Boolean vehicle) {
        super(fm);
        // Unboxing throws NullPointerException if a null Boolean is passed.
        this.vehicle = vehicle;
    }

    @Override
    public Fragment getItem(int position) {
        if(vehicle)
        {
            if(position == 0)
                return new SingleVehicleFragment();
        }
        else {
            if (position == 0)
                return VehicleFragment.newInstance();
            if (position == 1)
                return ItemInsuredFragment.newInstance(InsureType.BUILDING);
            if (position == 2)
                return ItemInsuredFragment.newInstance(InsureType.HOUSE_CONTENT);
            if (position == 3)
                return ItemInsuredFragment.newInstance(InsureType.ALL_RISK);
        }
        // Reached only for out-of-range positions, such as position 1 when the flag is set.
        return null;

    }
    @Override
    public int getCount() {
        if(this.vehicle)
            return 1;
        else
            return tabTextIds.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {



        if(vehicle)
        {
            if(position == 0)
                return null;
        }
        else {
            if (position == 0)
                return "Vehicle";
            if (position == 1)
                return "Home";
            if (position == 2)
                return "Contents";
            if (position == 3)
                return "Valuables";
        }
        return null;
    }
}
