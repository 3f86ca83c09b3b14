/*
 * Builds a seven-column grid of color swatches from the colors1 resource array and hands the
 * colors to a ColorAdapter.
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

import as.com.nameart.R;
import as.com.nameart.adapter.ColorAdapter;

import butterknife.BindView;

import java.util.ArrayList;

public class ColorFragment extends Fragment {

    @BindView(R.id.rvColor)
    RecyclerView rvColor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color, container, false);
        rvColor = view.findViewById(R.id.rvColor);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        rvColor.setLayoutManager(gridLayoutManager);
        rvColor.setItemAnimator(new DefaultItemAnimator());
        getColors();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads every entry of colors1 into a list of color ints, in array order, and installs a new
     * adapter. It is called once from onCreateView after the layout manager is set, so rvColor is
     * already found.
     */
    void getColors() {
        ArrayList<Integer> colorList = new ArrayList<>();//Store color Integer
        TypedArray typedArray = getResources().obtainTypedArray(R.array.colors1);
        for (int i = 0; i < typedArray.length(); i++) {
            // An entry with no value falls back to 0, a fully transparent color.
            colorList.add(typedArray.getColor(i, 0));
        }
        // Recycled only after the loop, since a recycled TypedArray must not be read again.
        typedArray.recycle();//Release the typed array
        rvColor.setAdapter(new ColorAdapter(getActivity(), colorList));
    }

}
