package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u419au13a3u3f58u41beu4b0u15acu42dcu426u3de6u3d37u2c9eu2da1u410u3f09u1658u3e46u;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.claims.InsureType;
import com.evbetix.iotfapp.claims.dashboard.ItemInsuredFragment;
import com.evbetix.iotfapp.claims.dashboard.SingleVehicleFragment;
import com.evbetix.iotfapp.claims.dashboard.VehicleFragment;

public class InsuredTypePagerAdapter extends androidx.fragment.app.u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u {

       /**
        * Only the length of this array is used, as the page count; titles are literals in
        * getPageTitle.
        */
       private static final int[] tabTextIds = new int[]{R.string.tab_text_1,
            R.string.tab_text_2, R.string.tab_text_3, R.string.tab_text_4};
       private boolean vehicle;

    public InsuredTypePagerAdapter(Context context, u419au13a3u3f58u41beu4b0u15acu42dcu426u3de6u3d37u2c9eu2da1u410u3f09u1658u3e46u fm, Boolean vehicle) {
        super(fm);
        // Unboxing a null Boolean here throws NullPointerException.
        this.vehicle = vehicle;
    }

    @Override
    public Fragment getItem(int position) {
        // Vehicle mode has a single page, matching getCount returning 1.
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
        // Any position without a match returns null.
        return null;

    }
    @Override
    public int getCount() {
        // The four positions handled in getItem and getPageTitle must stay in step with this
        // count.
        if(this.vehicle)
            return 1;
        else
            return tabTextIds.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {



        // The single vehicle page has no title.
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
