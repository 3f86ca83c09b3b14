/*
 * Controls how a chosen pattern is drawn in the text of MainActivity.et_name. A four-column grid
 * lists the files of the Patterns asset folder through PatternsAdapter; one spinner picks a relief
 * effect and a second picks how the pattern tiles. A tap in the grid stores the pattern Bitmap in
 * the static bitmap field. The tile spinner rebuilds a BitmapShader from that Bitmap with REPEAT,
 * MIRROR or CLAMP, and the relief spinner sets or clears an EmbossMaskFilter on et_name's paint.
 * Both effects live on that one Paint, so a shader and a mask filter apply together.
 */
package as.com.nameart.fragmant;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.EmbossMaskFilter;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import as.com.nameart.R;
import as.com.nameart.activity.MainActivity;
import as.com.nameart.adapter.PatternsAdapter;

import butterknife.BindView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PatternFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.rvPatterns)
    RecyclerView rvPatterns;

    Spinner spemboss, spmirror;
    /**
     * Null until a pattern is tapped in the grid; the tile-mode methods do nothing while it is
     * null.
     */
    public static Bitmap bitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pattern, container, false);

        rvPatterns = view.findViewById(R.id.rvPatterns);
        spemboss = view.findViewById(R.id.spemboss);
        spmirror = view.findViewById(R.id.spmirror);
        // The fragment itself handles the relief spinner, through onItemSelected below; the tile
        // spinner gets its own anonymous listener.
        spemboss.setOnItemSelectedListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvPatterns.setLayoutManager(gridLayoutManager);
        rvPatterns.setItemAnimator(new DefaultItemAnimator());


        final List<String> emboss = new ArrayList<String>();
        emboss.add("Normal");
        emboss.add("Emboss");
        emboss.add("Deboss");

        final List<String> mirror = new ArrayList<String>();
        mirror.add("Repeat");
        mirror.add("Mirror");
        mirror.add("Clamp");

        ArrayAdapter<String> embossAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, emboss);
        embossAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spemboss.setAdapter(embossAdapter);


        ArrayAdapter<String> mirrorAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mirror);
        mirrorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spmirror.setAdapter(mirrorAdapter);

        spmirror.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the mirror list: 0 is Repeat, 1 is Mirror, 2 is Clamp.
                switch (position) {
                    case 0:
                        repeat();
                        break;
                    case 1:
                        mirror();
                        break;
                    case 2:
                        clamp();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        getPatternsFromAsset();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lists the Patterns asset folder by bare file name, which PatternsAdapter joins back onto the
     * folder path. If the listing throws, the grid gets an empty list.
     */
    ArrayList<String> getPatternsFromAsset() {
        ArrayList<String> patternsList = new ArrayList<>();

        try {
            String[] fileNames = getActivity().getAssets().list("Patterns");
            for (String name :
                    fileNames) {
                Log.v("names", name);
                patternsList.add(name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        rvPatterns.setAdapter(new PatternsAdapter(getActivity(), patternsList));
        return patternsList;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the emboss list: 0 (Normal) clears any filter, 1 is Emboss, 2 is
        // Deboss.
        switch (position) {
            case 1:
                emboss();
                break;
            case 2:
                deboss();
                break;
            case 0:
                MainActivity.et_name.getPaint().setMaskFilter(null);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    void emboss() {
        // Light source direction as an x, y, z vector.
        float[] direction = new float[]{1, 5, 1};
        // Set the ambient light amount.
        float light = 0.8f;
        // Set the specular coefficient.
        float specular = 8;
        // Set the blur radius.
        float blur = 7;
        // The filter goes on et_name's paint without a layer change here; the shader methods and
        // PatternsAdapter are what put et_name on a software layer.
        EmbossMaskFilter emboss = new EmbossMaskFilter(direction, light, specular, blur);
        MainActivity.et_name.getPaint().setMaskFilter(emboss);
    }

    void deboss() {
        // Same ambient light and blur as emboss, but the light's y component points the other way
        // (-1 against 5) and the specular value is higher.
        float[] direction = new float[]{0, -1, 0.5f};
        // Set the ambient light amount.
        float light = 0.8f;
        // Set the specular coefficient.
        float specular = 13;
        // Set the blur radius.
        float blur = 7;
        EmbossMaskFilter emboss = new EmbossMaskFilter(direction, light, specular, blur);
        MainActivity.et_name.getPaint().setMaskFilter(emboss);
    }

    /**
     * MIRROR tiles the bitmap with alternate copies flipped, so neighbouring tiles are mirror
     * images of each other.
     */
    void mirror() {
        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
            // The layer type is set before the shader, the same order PatternsAdapter uses.
            MainActivity.et_name.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            MainActivity.et_name.getPaint().setShader(shader);

        }

    }


    /**
     * REPEAT tiles plain copies, the same mode PatternsAdapter applies on a tap.
     */
    void repeat() {
        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            MainActivity.et_name.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            MainActivity.et_name.getPaint().setShader(shader);
        }
    }

    /**
     * CLAMP draws the bitmap once and extends its edge colors outward over the rest of the text.
     */
    void clamp() {
        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            MainActivity.et_name.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            MainActivity.et_name.getPaint().setShader(shader);
        }
    }
}
