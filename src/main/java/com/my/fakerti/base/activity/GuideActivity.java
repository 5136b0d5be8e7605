/*
 * Base activity that lays a sequence of full-screen guide images over the frame holding the view
 * with id fragment_guide_id. Each onStart tries to add the overlay; each tap moves to the next
 * image and reports it to the GuideState, and the last tap removes the overlay. setState must be
 * called before the overlay appears, since addGuide and the click handler call the state without
 * checking it.
 */
package com.my.fakerti.base.activity;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.my.fakerti.R;

public abstract class GuideActivity extends BaseActivity {

    private int layoutResID;
    private int[] image;
    /**
     * Index of the image on screen; it only grows, so once every image is passed the guide is not
     * shown again in this activity instance.
     */
    private int i = 0;
    private int max = 0;
    /**
     * Keeps a later onStart, such as after returning from another screen, from stacking a second
     * overlay while one is visible.
     */
    private boolean showing = false;
    private GuideState state;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        this.layoutResID = layoutResID;
        super.setContentView(layoutResID);
    }

    @Override
    protected void onStart() {
        super.onStart();
        addGuide();
    }

    /**
     * 引导页
     */
    private void addGuide() {
        View content = getWindow().getDecorView().findViewById(R.id.fragment_guide_id);
        if (content != null) {
           ViewParent parent= content.getParent();
            if (parent instanceof FrameLayout) {
                final FrameLayout fl = (FrameLayout) parent;
                max = image == null ? 0 : image.length;
                // An empty image array shows nothing; a finished guide is not shown again.
                if (max > 0 && i < max && !showing) {
                    final ImageView iv = new ImageView(this);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    iv.setLayoutParams(params);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv.setImageResource(image[i]);
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example with three images: taps move i to 1 and then 2 with onstart,
                            // and the third tap makes i 3 and removes the view.
                            i++;
                            if (i >= max) {
                                fl.removeView(iv);
                                showing = false;
                                state.onDestroy();
                            } else {
                                iv.setImageResource(image[i]);
                                state.onstart(iv,i);
                            }
                        }
                    });
                    state.onCreate(iv);
                    fl.addView(iv);
                    showing = true;
                }
            }
        }
    }

    public void setState(GuideState state) {
        this.state = state;
    }

    public interface GuideState {
         void onCreate(ImageView iv);

         void onstart(ImageView iv,int i);

         void onDestroy();
    }

}
