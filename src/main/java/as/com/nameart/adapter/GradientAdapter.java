/*
 * Lists two-color gradient previews and, on tap, puts the matching shader on the text paint of
 * MainActivity.et_name. The gradiant value fixed at construction picks linear, sweep or radial in
 * both the preview and the applied shader. In the linear case both methods read et_name's current
 * width and height. The previews therefore depend on that view's size at bind time, and the
 * applied gradient spans the text field from corner to corner. Sweep previews are centred at
 * (200,100), while the applied sweep is centred at (10,30).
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

public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.ViewHolder> {

    private Context context;
    ArrayList<Integer[]> gradientList =new ArrayList<>();
    /**
     * In applyGradient, values 0 to 2 pick a shader, and any other value clears it. In
     * createDynamicGradient any value other than 0 or 1 falls back to radial.
     */
    int gradiant;
    int[] colors;

    public GradientAdapter(Context context, ArrayList<Integer[]> colorList,int gradiant) {
        this.context = context;
        this.gradientList = colorList;
        this.gradiant = gradiant;
    }

    @Override
    public GradientAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gradient, parent, false);
        return new GradientAdapter.ViewHolder(view);

    }

     @Override
    public void onBindViewHolder(GradientAdapter.ViewHolder holder, final int position) {

         // This array is captured by the listener below, so each row applies the pair it
         // previewed.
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
     * A view 300 wide and 80 high gets a linear shader from (0,0) to (300,80) that mirrors beyond
     * that corner. Sweep and radial use fixed coordinates whatever the view's size.
     */
    void applyGradient(int[] colors){
        Shader textShader=null;

        switch (gradiant){

            case 0:
                textShader=new LinearGradient(0, 0,MainActivity.et_name.getWidth(),MainActivity.et_name.getHeight(),
                colors,null, Shader.TileMode.MIRROR);
                break;

            case 1:
                textShader=new SweepGradient(10, 30,colors,null);
                break;

            case 2:
                textShader=new RadialGradient(200,100,200,colors,null, Shader.TileMode.MIRROR);
                break;

        }


        // apply gradient
        MainActivity.et_name.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The shader replaces the solid text color until ColorAdapter or another gradient changes
        // it.
        MainActivity.et_name.getPaint().setShader(textShader);
    }

    /**
     * Draws a 400x200 preview. The linear case takes its end point from et_name's size, not from
     * the bitmap. With et_name 400 wide and 200 high, the gradient spans the preview exactly,
     * corner to corner.
     */
    private Bitmap createDynamicGradient(int[] colors) {
        Paint paint = new Paint();
        paint.setDither(true);
        Shader textShader=null;


        if (gradiant==0){
            textShader=new LinearGradient(0, 0,MainActivity.et_name.getWidth(),MainActivity.et_name.getHeight(),
                    colors,null, Shader.TileMode.MIRROR);

        }else if (gradiant==1){

            textShader=new SweepGradient(200,100,colors,null);

        }else{

            textShader=new RadialGradient(200,100,200,colors,null, Shader.TileMode.MIRROR);

        }

        paint.setShader(textShader);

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
