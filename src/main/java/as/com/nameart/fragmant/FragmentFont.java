/*
 * Offers fonts grouped by category. Each tab's text names a subfolder of the Fonts asset folder,
 * and choosing a tab lists that folder's files into a two-column grid through a new FontAdapter.
 * The first category is loaded directly once the listener is set up.
 */
package as.com.nameart.fragmant;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import as.com.nameart.R;
import as.com.nameart.adapter.FontAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;

public class FragmentFont extends Fragment {
    @BindView(R.id.rvFont)
    RecyclerView rvFont;
    @BindView(R.id.tlfont)
    TabLayout tlFont;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font, container, false);

        ButterKnife.bind(this, view);
        tlFont = view.findViewById(R.id.tlfont);
        rvFont = view.findViewById(R.id.rvFont);
        // Tab labels double as folder names under Fonts, so each label must match its asset folder
        // exactly, including spaces and case.
        tlFont.addTab(tlFont.newTab().setText("Art Nouveau"));
        tlFont.addTab(tlFont.newTab().setText("Holiday"));
        tlFont.addTab(tlFont.newTab().setText("3D"));
        tlFont.addTab(tlFont.newTab().setText("Art Deco"));
        tlFont.addTab(tlFont.newTab().setText("Antiques"));
        tlFont.addTab(tlFont.newTab().setText("Calligraphy"));
        tlFont.addTab(tlFont.newTab().setText("Brush"));
        tlFont.addTab(tlFont.newTab().setText("Cool"));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvFont.setLayoutManager(gridLayoutManager);
        rvFont.setItemAnimator(new DefaultItemAnimator());
        // Only a change of tab reloads the grid; reselecting the current tab does nothing.
        tlFont.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getFontFromAsset(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The first added tab is already selected before the listener exists, so its folder is
        // loaded here by hand. This string must match that tab's label.
        getFontFromAsset("Art Nouveau");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns the file names as well as showing them. FontAdapter also receives the folder name.
     */
    ArrayList<String> getFontFromAsset(String folder) {
        ArrayList<String> fontList = new ArrayList<>();
        try {
            // The path is Fonts/ plus the tab label, e.g. Fonts/Art Nouveau. If the listing
            // throws, fontList stays empty and the grid is replaced with an empty adapter.
            String[] fileNames = getActivity().getAssets().list("Fonts/" + folder);
            for (String name :
                    fileNames) {
                Log.v("names", name);
                fontList.add(name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        rvFont.setAdapter(new FontAdapter(getActivity(), fontList, folder));
        return fontList;
    }
}
