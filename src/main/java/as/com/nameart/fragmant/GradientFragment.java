/*
 * Shows a three-column grid of two-color gradients and a spinner for the gradient kind (Linear,
 * Sweep, Radial). Colors come in pairs from the gradient_start and gradient_end resource arrays.
 * Every spinner choice rebuilds the whole list and a new GradientAdapter, passing the chosen
 * spinner position along.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import as.com.nameart.R;
import as.com.nameart.adapter.GradientAdapter;

import java.util.ArrayList;
import java.util.List;

public class GradientFragment extends Fragment {

    RecyclerView rvGradiant;
    Spinner spgradient;
    int gradient = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gradient, container, false);
        rvGradiant = view.findViewById(R.id.rvGradiant);
        spgradient = view.findViewById(R.id.spgradient);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvGradiant.setLayoutManager(gridLayoutManager);
        rvGradiant.setItemAnimator(new DefaultItemAnimator());

        final List<String> gradientTypes = new ArrayList<String>();
        gradientTypes.add("Linear");
        gradientTypes.add("Sweep");
        gradientTypes.add("Radial");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, gradientTypes);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spgradient.setAdapter(dataAdapter);
        spgradient.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is Linear, 1 is Sweep and 2 is Radial, in the order the list was
                // filled above.
                getGradient(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Fills the grid with position 0 (Linear) as soon as the view is built, matching the
        // spinner's first entry.
        getGradient(0);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pairs the i-th start color with the i-th end color: start [A, B] and end [C, D] give [[A,
     * C], [B, D]]. The loop runs over gradient_start's length, so gradient_end needs at least that
     * many entries; any extra ones are ignored.
     */
    void getGradient(int pos) {
        ArrayList<Integer[]> gradientList = new ArrayList<>();//Store start and end color pairs
        TypedArray startColors = getResources().obtainTypedArray(R.array.gradient_start);
        TypedArray endColors = getResources().obtainTypedArray(R.array.gradient_end);
        for (int i = 0; i < startColors.length(); i++) {
            Integer[] grad = new Integer[2];
            grad[0] = startColors.getColor(i, 0);
            grad[1] = endColors.getColor(i, 0);
            gradientList.add(grad);
        }
        startColors.recycle();//Release the typed array
        endColors.recycle();//Release the typed array
        rvGradiant.setAdapter(new GradientAdapter(getActivity(), gradientList,pos));
    }

}
