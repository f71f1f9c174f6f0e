/*
 * Records finger strokes as timed samples and draws them to a surface. Touch events on the UI
 * thread extend one shared Path under a lock on the view. Each event also appends a PenModel to
 * the current stroke list, and that list joins dataMap when the finger lifts. surfaceCreated
 * builds an off-screen bitmap, registers a pressure listener whose latest reading goes into every
 * sample, and starts a thread that paints the path onto the surface and the bitmap.
 * surfaceDestroyed clears isDraw and joins that thread. clearAll empties the strokes and path, and
 * the thread then posts cleared frames until the next touch-down.
 */
package com.briroren.suieya.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PenSurfaceView extends SurfaceView implements SurfaceHolder.Callback, SurfaceHolder.Callback2 {

    private volatile SurfaceHolder mHolder;
    private volatile Canvas mCanvas;
    private volatile Canvas mBitCavas;
    private Paint mPaint;
    private Path mPath;
    private Bitmap mBitmap;
    private int[] mPixels;
    /**
     * Both flags are written on the UI thread and read by the drawing thread, hence volatile;
     * isDraw keeps the loop running and isReset makes it post cleared frames instead of the path.
     */
    private volatile boolean isDraw = false;
    private volatile boolean isReset = false;
    private Thread mDrawThread;
    private String TAG = "PenSurfaceView";
    private SensorManager manager;
    private Sensor mSensor = null;
    private long currenttime;
    private int time;
    /**
     * Finished strokes, one sample list per down-to-up gesture, in drawing order; list holds the
     * stroke in progress.
     */
    private ArrayList<List<PenModel>> dataMap = new ArrayList<>();
    private ArrayList<PenModel> list = new ArrayList<>();

    public PenSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PenSurfaceView(Context context) {
        this(context, null);
    }

    public PenSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void init(Context context) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mHolder = getHolder();
        //注册SurfaceHolder.Callback接口
        mHolder.addCallback(this);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.GREEN);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPath = new Path();
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }


    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {

    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isDraw = true;
        // createBitmap throws IllegalArgumentException when width or height is zero, so the view
        // must already be laid out when the surface is created.
        mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mBitmap.eraseColor(Color.WHITE);
        mBitCavas = new Canvas(mBitmap);
        // drawColor fills the whole bitmap, so it starts blue rather than white.
        mBitCavas.drawColor(Color.BLUE);

        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        // The listener keeps only the newest reading; until one arrives, samples carry the initial
        // 0.
        manager.registerListener(mPressureListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        mDrawThread = new Thread(drawRunable);
        mDrawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing isDraw ends the drawing loop after its current frame; the thread is joined
        // before the bitmap is released.
        isDraw = false;
        boolean retry = true;
        while (retry) {
            try {
                mDrawThread.join();
                retry = false;
            } catch (InterruptedException e) {
                // keep waiting for the drawing thread
            }
        }
        // Recycling after the join means the drawing thread can no longer be writing into the
        // bitmap through mBitCavas.
        mBitmap.recycle();
        mBitCavas = null;
        // Unregisters the listener from every sensor it was registered for.
        manager.unregisterListener(mPressureListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // A fresh PenModel per event, so every stored sample is a separate object.
        PenModel penModel = new PenModel();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch ends any reset begun by clearAll, so the thread goes back to drawing
                // the path.
                isReset = false;
                synchronized (this) {
                    // Draw holds the same lock while rendering, so the path is never changed
                    // halfway through a frame.
                    mPath.moveTo(x, y);
                }
                list = new ArrayList<>();
                currenttime = System.currentTimeMillis();
                // The first sample gets time 0 and later ones the milliseconds since this down; a
                // down at 1000 and a move at 1040 give 40.
                loadData(x, y, 0, list, penModel);
                break;
            case MotionEvent.ACTION_MOVE:
                synchronized (this) {
                    mPath.lineTo(x, y);
                }
                if (list != null) {
                    loadData(x, y, (System.currentTimeMillis() - currenttime), list, penModel);
                }
                break;
            case MotionEvent.ACTION_UP:
                synchronized (this) {
                    mPath.lineTo(x, y);
                }
                if (list != null) {
                    loadData(x, y, (System.currentTimeMillis() - currenttime), list, penModel);
                }
                // A stroke is stored only on ACTION_UP; other actions add no list to dataMap.
                dataMap.add(list);
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Returns the live dataMap rather than a copy, so later strokes and clearAll change what the
     * caller holds.
     */
    public ArrayList<List<PenModel>> getDataList() {
        ArrayList<List<PenModel>> resultList = dataMap;
        return resultList;
    }

    /**
     * Fills penModel with the position, the given elapsed time and the current pressure reading,
     * then appends it to penModels.
     */
    public void loadData(float x, float y, long time, List<PenModel> penModels, PenModel penModel) {
        penModel.setX(x);
        penModel.setY(y);
        penModel.setTime(time);
        penModel.setPressure(pressure);
        penModels.add(penModel);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Each pass locks the surface, paints one frame and posts it in finally, even after an
     * exception, so the canvas is not left locked.
     */
    Runnable drawRunable = new Runnable() {
        @Override
        public void run() {
            while (isDraw) {
                try {
                    if (isReset) {
                        mCanvas = mHolder.lockCanvas(null);
                        mCanvas.drawColor(Color.RED);
                        // Clearing with TRANSPARENT in SRC mode replaces every pixel, so the red
                        // fill is not what gets posted.
                        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC);
                    } else {
                        mCanvas = mHolder.lockCanvas();
                        // Surface content is not kept between locks, so every frame starts from
                        // white and redraws the whole path.
                        mCanvas.drawColor(Color.WHITE);
                        Draw();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // lockCanvas can return null when the surface is unavailable, and then there
                    // is nothing to post.
                    if (mCanvas != null) {
                        mHolder.unlockCanvasAndPost(mCanvas);
                    }
                }
            }
        }
    };

    /**
     * Paints the shared path onto the locked surface canvas and, while it exists, onto the bitmap;
     * it relies on mCanvas being locked by the drawing loop.
     */
    public void Draw() {
        synchronized (this) {
            mCanvas.drawPath(mPath, mPaint);
            if (mBitCavas != null) {
                mBitCavas.drawPath(mPath, mPaint);
            }
        }
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    /**
     * One touch sample: position in view pixels, milliseconds since its stroke began, and the
     * pressure reading at that moment.
     */
    public class PenModel {
        float x;
        float y;
        long time;
        float pressure;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public float getPressure() {
            return pressure;
        }

        public void setPressure(float pressure) {
            this.pressure = pressure;
        }
    }

    /**
     * Drops recorded strokes and the path and, once a bitmap exists, swaps in a new one of the
     * view's size; isReset then holds until the next ACTION_DOWN.
     */
    public void clearAll() {

        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
            // As in surfaceCreated, width and height must be nonzero here.
            mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mBitCavas = new Canvas(mBitmap);
        }

        dataMap.clear();
        mPath = new Path();
        isReset = true;
    }

    /**
     * Latest pressure reading, copied into each new sample by loadData.
     */
    float pressure = 0.0f;
    final SensorEventListener mPressureListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                Log.i(TAG, "onSensorChanged");
                // For this sensor type values[0] is the atmospheric pressure in hPa.
                pressure = event.values[0];
                Log.i(TAG, "\n x: " + pressure);
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            Log.i(TAG, "onAccuracyChanged");
        }
    };
}
