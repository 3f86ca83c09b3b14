/*
 * Offers two-color gradients as background choices, with a "none" item in front, and applies the
 * chosen one to HomeActivity.llcolorBack. Both the row preview and the applied background are the
 * same fixed 400x200 bitmap from createDynamicGradient. The shader kind of that bitmap is fixed by
 * the gradiant value given at construction. Position 0 shows the none drawable and resets the
 * background to plain white, and position n uses gradientList entry n - 1. applyGradient is a
 * separate path that puts a shader on the text paint of MainActivity.et_name instead of on the
 * background.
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
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import as.com.nameart.R;
import as.com.nameart.activity.HomeActivity;
import as.com.nameart.activity.MainActivity;

import java.util.ArrayList;

public class BackGroundGradiantAdapter extends RecyclerView.Adapter<BackGroundGradiantAdapter.ViewHolder> {

    private Context context;
    /**
     * Each element must hold at least two colors, because only indices 0 and 1 are read. The
     * constructor replaces this initial empty list.
     */
    ArrayList<Integer[]> gradientList =new ArrayList<>();
    /**
     * Chooses the shader kind: 0 is linear and 1 is sweep. Any other value gives radial in
     * createDynamicGradient, but applyGradient only handles 0 to 2.
     */
    int gradiant;
    int[] colors;

    public BackGroundGradiantAdapter(Context context, ArrayList<Integer[]> colorList,int gradiant) {
        this.context = context;
        this.gradientList = colorList;
        this.gradiant = gradiant;
    }

    @Override
    public BackGroundGradiantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gradient, parent, false);
        return new BackGroundGradiantAdapter.ViewHolder(view);

    }

     @Override
    public void onBindViewHolder(BackGroundGradiantAdapter.ViewHolder holder, final int position) {

         // position 0 is the extra "none" item placed before the list gradients
         if (position == 0) {

             holder.ivGradient.setImageDrawable(context.getResources().getDrawable(R.drawable.none));
         } else {

             // Unboxes the first two Integers of the entry, so a null color there would throw.
             int[] colors = {gradientList.get(position - 1)[0],gradientList.get(position - 1)[1]};

             holder.ivGradient.setImageBitmap(createDynamicGradient(colors));
         }

        holder.ivGradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackGround(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return gradientList.size()+1;
    }

    /**
     * Gets the same result the preview shows. Position 0 sets white as a plain color instead of
     * clearing the background. Other positions render a fresh gradient bitmap and wrap it in a
     * BitmapDrawable for the layout.
     */
    void setBackGround(int position){

        if (position == 0) {

            HomeActivity.llcolorBack.setBackgroundColor(context.getResources().getColor(R.color.white));

        } else {
            int[] colors = {gradientList.get(position - 1)[0],gradientList.get(position - 1)[1]};

            HomeActivity.llcolorBack.setBackground(new BitmapDrawable(context.getResources(),createDynamicGradient(colors)));
        }
    }

    /**
     * The linear case runs from et_name's top-left corner to its current width and height. Sweep
     * and radial use fixed centres. A gradiant outside 0 to 2 leaves the shader null, which
     * removes any gradient from the text.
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
        // While this shader is set it decides the text colors. ColorAdapter clears it before it
        // sets a solid color.
        MainActivity.et_name.getPaint().setShader(textShader);
    }

    /**
     * Fills a 400x200 rect with the chosen shader. The linear case runs from (0,0) to (200,200)
     * and mirrors, so the position along it is (x + y) / 400. The bottom-right corner gets 1.5,
     * which mirrors back to the middle color. Sweep and radial are centred at (200,100), the
     * middle of the bitmap. The radial radius of 200 just reaches the left and right edges.
     */
    private Bitmap createDynamicGradient(int[] colors) {
        Paint paint = new Paint();
        paint.setDither(true);
        Shader textShader=null;


        if (gradiant==0){
            textShader=new LinearGradient(0, 0,200,200,
                    colors,null, Shader.TileMode.MIRROR);

        }else if (gradiant==1){

            textShader=new SweepGradient(200,100,colors,null);

        }else{

            textShader=new RadialGradient(200,100,200,colors,null, Shader.TileMode.MIRROR);

        }

        paint.setShader(textShader);

        // The size is fixed and does not depend on any view, so the preview and the applied
        // background come from identical bitmaps.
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
