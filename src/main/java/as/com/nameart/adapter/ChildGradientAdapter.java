/*
 * Lists two-color gradient previews and, on tap, puts a matching shader on the text paint of
 * MainActivity.et_name. onBindViewHolder builds the color pair from a gradientList entry, draws
 * the preview with createDynamicGradient and passes the same pair to applyGradient on click. The
 * gradiant value fixed at construction picks the shader kind for both methods. Their geometry
 * differs for sweep: the preview is centred at (200,100) and the text at (10,30). Unlike
 * GradientAdapter, this adapter draws the linear case along a fixed 100x100 diagonal and not along
 * et_name's size.
 */
package as.com.nameart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import as.com.nameart.R;
import as.com.nameart.activity.MainActivity;

import java.util.ArrayList;

public class ChildGradientAdapter extends RecyclerView.Adapter<ChildGradientAdapter.ViewHolder> {

    private Context context;
    /**
     * Each element needs at least two colors, because only indices 0 and 1 are read. The
     * constructor replaces this initial list.
     */
    ArrayList<Integer[]> gradientList =new ArrayList<>();
    /**
     * 0 means linear and 1 means sweep. In createDynamicGradient any other value means radial, for
     * example 5.
     */
    int gradiant;
    int[] colors;

    public ChildGradientAdapter(Context context, ArrayList<Integer[]> colorList,int gradiant) {
        this.context = context;
        this.gradientList = colorList;
        this.gradiant = gradiant;
    }

    @Override
    public ChildGradientAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gradient, parent, false);
        return new ChildGradientAdapter.ViewHolder(view);

    }

     @Override
    public void onBindViewHolder(ChildGradientAdapter.ViewHolder holder, final int position) {

         // A new array is made for each bind and captured by the listener below, so each row
         // applies its own pair even after its holder is recycled.
         int[] colors = {gradientList.get(position)[0],gradientList.get(position)[1]};

         holder.ivGradient.setImageBitmap(createDynamicGradient(colors));

        holder.ivGradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyGradient(colors);
            }
        });

    }

    @Override
    public int getItemCount() {
        return gradientList.size();
    }

    /**
     * Picks a shader by gradiant and sets it on the text paint of MainActivity.et_name. 0 is
     * linear along a fixed 100x100 diagonal, 1 is a sweep centred at (10,30), and 2 is radial with
     * radius 200 at (200,100). Any other value leaves it null, which removes any shader.
     */
    void applyGradient(int[] colors){
        Shader textShader=null;

        switch (gradiant){

            case 0:
                textShader=new LinearGradient(0, 0,100,100,
                        colors,null, Shader.TileMode.MIRROR);
                break;

            case 1:
                textShader=new SweepGradient(10, 30,colors,null);
                break;

            case 2:
                textShader=new RadialGradient(200,100,200,colors,null, Shader.TileMode.MIRROR);
                break;

        }

        MainActivity.et_name.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        MainActivity.et_name.getPaint().setShader(textShader);
    }

    /**
     * Renders a 400x200 preview. The linear shader runs from (0,0) to (100,100) and mirrors, so
     * the position along it is (x + y) / 200. The bottom-right corner gets 3, which after two
     * reflections lands on the second color. The sweep and radial shaders are centred at (200,100)
     * with radius 200, as in the background adapter.
     */
    private Bitmap createDynamicGradient(int[] colors) {
        Paint paint = new Paint();
        paint.setDither(true);
        Shader textShader=null;


        if (gradiant==0){
            textShader=new LinearGradient(0, 0,100,100,
                    colors,null, Shader.TileMode.MIRROR);

        }else if (gradiant==1){

            textShader=new SweepGradient(200,100,colors,null);

        }else{

            textShader=new RadialGradient(200,100,200,colors,null, Shader.TileMode.MIRROR);

        }

        paint.setShader(textShader);

        // The size is fixed, so the preview does not depend on et_name's layout.
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawRect(new RectF(0, 0, 400, 200), paint);

        return bitmap;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGradient;

        public ViewHolder(View view) {
            super(view);
            ivGradient = view.findViewById(R.id.ivPattern);
        }
    }
}
