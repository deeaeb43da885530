/*
 * Builds ViewPager pages from four parallel lists, where each position's page takes the colour,
 * header, text and image at the same index. instantiateItem inflates custom_layout, fills it, adds
 * it to the pager and returns the view as its key, which isViewFromObject and destroyItem depend
 * on.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbetix.iotfapp.R;

import java.util.List;

@SuppressWarnings("ALL")
public class CustomPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Integer> backgroundColors;
    private List<Integer> addressLabel;
    private List<String> Headers3;
    private List<String> keyTools;

    /**
     * The lists are stored by reference, not copied; images go to addressLabel, headers to
     * Headers3 and texts to keyTools.
     */
    public CustomPagerAdapter(Context context, List<Integer> backgroundColors, List<String> headers, List<String> texts, List<Integer> images) {
        this.context = context;
        this.backgroundColors = backgroundColors;
        this.addressLabel = images;
        this.Headers3 = headers;
        this.keyTools = texts;
    }

    @Override
    public int getCount() {
        // Only the colour list sets the page count. With 4 colours and 3 headers, position 3
        // throws IndexOutOfBoundsException in instantiateItem.
        return backgroundColors.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so the view is attached once, by the addView call below.
        View view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.custom_layout, container, false);
        ImageView descImage = view.findViewById(R.id.descImage);
        TextView descriptionText = view.findViewById(R.id.description);
        TextView infoText = view.findViewById(R.id.info);
        ConstraintLayout linearLayout = view.findViewById(R.id.linearLayout);
        linearLayout.setBackgroundColor(backgroundColors.get(position));
        descriptionText.setText(Headers3.get(position));
        infoText.setText(keyTools.get(position));
        descImage.setImageResource(addressLabel.get(position));
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    /**
     * The object is cast to View because instantiateItem returns the page view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
