/*
 * A fragment that lets the user style a text shadow on the shared MainActivity.et_name view, using
 * a seven-column colour grid and two seek bars. Each seek bar change stores its progress in the
 * radius or dx/dy fields and calls updateUi. updateUi reapplies setShadowLayer with all three
 * current values plus the static shadowColor. The grid is filled from the colors1 resource array
 * through ShadowAdapter. shadowColor is public and static, so it can be written from outside this
 * class.
 */
package as.com.nameart.fragmant;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import as.com.nameart.R;
import as.com.nameart.activity.MainActivity;
import as.com.nameart.adapter.ShadowAdapter;

import butterknife.BindView;

import java.util.ArrayList;

public class ShadowFragment extends Fragment {

    @BindView(R.id.rvShadow)
    RecyclerView rvShadow;
    SeekBar sbRadius, sbDxDy;
    /**
     * The latest seek bar values, all starting at 0, are kept here so that each update can pass
     * the full set to setShadowLayer.
     */
    int radius = 0, dx = 0, dy = 0;
    /**
     * The initial value 0 is a fully transparent colour, so the seek bars show no visible shadow
     * until another value is stored here.
     */
    public static int shadowColor = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shadow, container, false);
        rvShadow = view.findViewById(R.id.rvShadow);
        sbRadius = view.findViewById(R.id.sbRadius);
        sbDxDy = view.findViewById(R.id.sbdxdy);
        // Seven colour swatches per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        rvShadow.setLayoutManager(gridLayoutManager);
        rvShadow.setItemAnimator(new DefaultItemAnimator());

        sbRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The progress is used directly as the blur radius in pixels, so a progress of 10
                // gives a radius of 10 and leaves the offsets unchanged.
                radius = i;
                updateUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // One seek bar drives both shadow offsets
        sbDxDy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // A progress of 5 moves the shadow 5 pixels right and 5 pixels down.
                dx = i;
                dy = i;
                updateUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // This must run after rvShadow is looked up and given its layout manager, because
        // getColors attaches the adapter to it.
        getColors();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void updateUi() {
        // A radius of 0 makes Android remove the shadow layer, so dragging the radius bar back to
        // 0 clears the shadow.
        MainActivity.et_name.setShadowLayer(radius, dx, dy, shadowColor);
    }

    void getColors() {
        ArrayList<Integer> allColors = new ArrayList<>();
        TypedArray array = getResources().obtainTypedArray(R.array.colors1);
        for (int i = 0; i < array.length(); i++) {
            // Entries that are not colours fall back to 0, which is transparent.
            allColors.add(array.getColor(i, 0));
        }
        // The TypedArray is recycled once every colour has been copied into the list, because it
        // is not read after this point.
        array.recycle();
        ShadowAdapter adapter = new ShadowAdapter(getActivity(), allColors);
        rvShadow.setAdapter(adapter);
    }
}
