/*
 * Runs a live wallpaper that redraws an analog clock over a background bitmap about eight times a
 * second while it is visible. The service hands out ClockEngine instances. Each engine reads its
 * settings from the private "cube2settings" preferences, picks clock-face, hand and background
 * bitmaps by name, and loads point and line arrays from resources. Each redraw goes through
 * drawFrame, then drawCube, which fills the canvas, calls drawContent, projects the points and
 * steps the counters, then drawContent again on the restored canvas. Surface, visibility, offset
 * and touch callbacks update shared fields that drawContent reads, such as size, offset angle and
 * the reset flag.
 */
package com.tz.roseflowerclock;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Date;
import java.util.Objects;

/**
 * Serves the wallpaper framework by creating engines; the service lifecycle overrides only pass
 * through to the base class.
 */
public class SunWallpaper extends WallpaperService {



    public SunWallpaper()
    {
    }


    @Override

    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final Engine onCreateEngine() {
        // Each call builds a fresh engine, so every engine keeps its own bitmaps, counters,
        // handler and preference listener.
        return new ClockEngine();
    }


    /**
     * Mutable coordinate holder; loadShapes fills one per resource entry, and drawCube writes
     * projected results into a second, parallel array.
     */
    public static final class Point3D {
        public float x, y, z;
    }

    public static final class Line {
    }

    /**
     * Owns all drawing state and doubles as the preference listener, so a settings change reloads
     * bitmaps on the same object the redraw loop reads.
     */
    public final class ClockEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        public String clockName;

        /**
         * Parallel with projected: loadShapes sizes both arrays from the same resource array, so
         * index i in one always matches index i in the other.
         */
        public Point3D points[];
        public Point3D projected[];
        /**
         * Only its length is read; drawCube fills the background once per entry.
         */
        public Line lines[];
        /**
         * After the first preference load this holds the "set_background" string; drawContent and
         * drawCube try to parse it as a color, and onSharedPreferenceChanged compares it against
         * background names.
         */
        public String bgColor;

        /**
         * Bound to the looper of the thread that constructs the engine; drawFrame removes any
         * pending redrawTask before posting again, so at most one is queued.
         */
        public final Handler handler = new Handler();
        public final Paint paint = new Paint();
        public SharedPreferences prefs;
        /**
         * Calls drawFrame, which re-posts this same task after 125 ms while visible, forming the
         * redraw loop.
         */
        public final Runnable redrawTask = new Runnable() {
            public void run() {
                drawFrame();
            }
        };
        /**
         * Half the surface size, set in onSurfaceChanged; drawCube translates the canvas by these
         * values.
         */
        public float centerX;
        public float centerY;

        /**
         * drawFrame reads this to decide whether to queue another redraw; it is cleared on hide
         * and on surface destruction.
         */
        public boolean visible;

        /**
         * Elapsed-realtime baseline; drawCube derives its x rotation from the seconds passed since
         * construction.
         */
        public long startTime;
        /**
         * Last horizontal wallpaper offset from onOffsetsChanged; drawCube maps it to a y-axis
         * rotation.
         */
        public float angle;
        public String shape;
        /**
         * -1 marks that no drag is in progress; only ACTION_MOVE events store real coordinates.
         */
        public float touchX = -1;
        public float touchY = -1;
        public Date now;
        /**
         * Shared by all drawHand calls, which reset it after each draw so transforms never
         * accumulate across hands.
         */
        public Matrix matrix;
        public Bitmap clockFace;
        public Bitmap minuteHand;
        public Bitmap hourHand;
        public Bitmap secondHand;
        /**
         * 0 means bg1 must be rescaled to the surface before the next non-"Enable" draw;
         * drawContent sets it to 1 after scaling, and surface, visibility, creation and preference
         * changes set it back to 0.
         */
        public int reset;
        public Bitmap bg1;
        /**
         * onSurfaceChanged assigns these and width/height the same values; the clock face and
         * hands are centered with this pair, the background with the other.
         */
        public int surfaceWidth;
        public int surfaceHeight;
        public int width;
        public int height;
        /**
         * Starts at 0, then cycles 1 through 39; in "Enable" mode drawContent draws the background
         * only for values 1 to 30.
         */
        public int frame = 0;
        /**
         * pulse and tick cycle 0, 1, 2; beat0 cycles 1 to 8 and beat01 cycles 1 to 10, each
         * advanced once per drawCube.
         */
        public int pulse = 0;
        public int beat0 = 0;
        public int beat01 = 0;
        public int tick = 0;
        public String sound;

        {
            // The instance initializer runs before the constructor body, so these defaults exist
            // before the first preference load.
            this.now = new Date();
            this.matrix = new Matrix();
            // A failed decode is swallowed; the field then keeps its previous value, which is null
            // on this first assignment.
            try {
                this.secondHand = BitmapFactory.decodeResource(
                        getResources(), R.drawable.s1);
                this.minuteHand = BitmapFactory.decodeResource(
                        getResources(), R.drawable.m1);
                this.hourHand = BitmapFactory.decodeResource(
                        getResources(), R.drawable.h1);
                this.clockFace = BitmapFactory.decodeResource(getResources(),
                        R.drawable.c1);
            } catch (Exception ex) {
            }
            // Nonempty starting values matter: onSharedPreferenceChanged replaces bgColor and
            // sound only when the current field is nonempty.
            this.bgColor = "#FF0000";
            this.clockName = "hi";


            shape = "lips12";
            sound = "kiss";

            reset = 0;
        }


        /**
         * Parses the "cubepoints" and "cubelines" string arrays, looked up by name at run time;
         * each call replaces points, projected and lines with fresh arrays, and it runs on every
         * preference change.
         */
        public final void loadShapes() {
            // getIdentifier returns 0 when no resource of that name and type exists, and
            // getStringArray then throws Resources.NotFoundException, which nothing here catches.
            int cubePoints = getResources().getIdentifier("cubepoints",
                    "array", getPackageName());
            int cubelines = getResources().getIdentifier("cubelines",
                    "array", getPackageName());

            String pointsStr[] = getResources().getStringArray(
                    cubePoints);
            points = new Point3D[pointsStr.length];
            projected = new Point3D[pointsStr.length];

            for (int i = 0; i < pointsStr.length; i++) {
                points[i] = new Point3D();
                projected[i] = new Point3D();

                // Entries must be three numbers separated by single spaces, such as "1 -1 0.5". A
                // double space yields an empty token, so Float.valueOf throws
                // NumberFormatException; fewer than three tokens throws
                // ArrayIndexOutOfBoundsException.
                String[] xyz = pointsStr[i].split(" ");
                points[i].x = Float.valueOf(xyz[0]);
                points[i].y = Float.valueOf(xyz[1]);
                points[i].z = Float.valueOf(xyz[2]);
            }
            String linesStr[] = getResources().getStringArray(
                    cubelines);
            lines = new Line[linesStr.length];

            for (int i = 0; i < lines.length; i++) {
                lines[i] = new Line();

                // The line indices are parsed but not kept
                String idx[] = linesStr[i].split(" ");
                // Parsing still throws on a malformed entry, so each line string must start with
                // two integers separated by one space.
                Integer.valueOf(idx[0]);
                Integer.valueOf(idx[1]);
            }
        }


        /**
         * Runs after the instance initializer. It decodes the default background, configures the
         * shared paint, records the start time and performs the first full preference load.
         */
        public ClockEngine() {
            super();
            this.bg1 = BitmapFactory.decodeResource(getResources(), R.drawable.n1);


            // Set up the paint used for drawing the bitmaps

            final Paint paint = this.paint;
            // The paint is passed to drawBitmap for the background and clock face; the stroke
            // settings do not change how a bitmap is drawn.
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);

            startTime = SystemClock.elapsedRealtime();

            // The listener is registered before the initial load with a null key, so later edits
            // reload bitmaps while running.
            prefs = SunWallpaper.this.getSharedPreferences( "cube2settings", MODE_PRIVATE );

            prefs.registerOnSharedPreferenceChangeListener( this );
            // A null key makes the handler reread every setting. This call also runs loadShapes,
            // so points and lines are non-null before drawCube dereferences them.
            onSharedPreferenceChanged(prefs, null);

        }

        @Override
        public final void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this, onTouchEvent receives no events; the base engine does not deliver
            // touches by default.
            setTouchEventsEnabled(true);
            reset = 0;
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            // Drops any queued redraw so drawFrame does not run on a destroyed engine, then
            // removes the listener registered in the constructor.
            handler.removeCallbacks(redrawTask);
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {
            this.visible = visible;

            // Showing forces a rescale and redraws at once, which also restarts the 125 ms loop;
            // hiding only removes the pending task, and drawFrame will not re-post while visible
            // is false.
            if (visible) {
                reset = 0;
                drawFrame();
            } else {
                handler.removeCallbacks(redrawTask);
            }
        }

        @Override
        public final void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);

        }

        @Override
        public final void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);

            // Clearing visible here stops a drawFrame that is already running from posting another
            // redraw once the surface is gone.
            visible = false;
            handler.removeCallbacks(redrawTask);
        }

        @Override
        public final void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // A new offset is drawn immediately instead of waiting for the next scheduled redraw.
            this.angle = xOffset;
            drawFrame();
        }

        @Override
        public final void onTouchEvent(MotionEvent event) {
            // Only a move records a position. A down, an up or any other action clears it, so a
            // tap without dragging never sets touchX and touchY.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                touchX = event.getX();
                touchY = event.getY();
            } else {
                touchX = -1;
                touchY = -1;
            }
            super.onTouchEvent(event);
        }

        @Override
        public final void onSurfaceChanged(SurfaceHolder holder, int format,
                                     int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // For example, a 1080 by 1920 surface gives centerX 540.0 and centerY 960.0.
            this.centerX = width / 2.0f;
            this.centerY = height / 2.0f;

            this.width = width;
            this.height = height;
            // The background has to be rescaled to the new size on the next draw.
            reset = 0;
            surfaceWidth = width;
            surfaceHeight = height;
            // Redraws at once with the new size; this also reschedules the loop.
            drawFrame();
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // The defaults apply only when a key is absent; all six values are read on every call,
            // whichever key changed.
            String shape = prefs.getString( "cube2_shape", "lipsch1" );
            String bg1 = prefs.getString( "set_background", "back31" );
            String clock1 = prefs.getString( "set_clock", "clock31" );
            String sound = prefs.getString( "set_sound", "Mute" );
            String ownkiss = prefs.getString( "ownkiss", "cube" );
            String name = prefs.getString( "name", "Darling" );


            // The test reads the field's current value, not the new one. Starting from "#FF0000",
            // the first load always replaces it; once an empty background string has been stored,
            // later loads leave the field empty. The sound test below follows the same rule.
            if ( this.bgColor.length() > 0 ) {
                this.bgColor = bg1;
            }

            // Assigned unconditionally, so an empty or unknown clock name is stored but matches no
            // branch below, and the previous bitmaps stay.
            this.clockName = clock1;

            if ( this.sound.length() > 0 ) {
                this.sound = sound;
            }

            // Unlike the bgColor and sound tests, this one uses the new value, so an empty
            // preference keeps the previous shape.
            if ( shape.length() > 0 ) {
                this.shape = shape;
            }
            // These throw NullPointerException when a read returned null, which aborts the handler
            // before the reset flag and the bitmaps are touched.
            Objects.requireNonNull(ownkiss);
            Objects.requireNonNull(name);

            // Forces drawContent to rescale the background on its next non-"Enable" pass.
            reset = 0;
            try {
                // Names select one of seven face-and-hand sets. "clock31" to "clock37" pick sets 1
                // to 7, and "clock310" to "clock370" pick the same sets, so "clock350" loads
                // exactly what "clock35" loads. Any other name leaves all four bitmaps as they
                // were.
                if (this.clockName.equals("clock31")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c1);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
                }
                if (this.clockName.equals("clock32")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c2);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m2);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h2);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s2);
                }
                if (this.clockName.equals("clock33")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c3);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m3);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h3);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s3);
                }
                if (this.clockName.equals("clock34")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c4);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m4);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h4);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s4);
                }
                if (this.clockName.equals("clock35")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c5);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m5);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h5);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s5);
                }
                if (this.clockName.equals("clock36")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c6);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m6);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h6);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s6);
                }
                if (this.clockName.equals("clock37")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c7);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m7);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h7);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s7);
                }
                if (this.clockName.equals("clock310")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c1);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
                }
                if (this.clockName.equals("clock320")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c2);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m2);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h2);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s2);
                }
                if (this.clockName.equals("clock330")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c3);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m3);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h3);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s3);
                }
                if (this.clockName.equals("clock340")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c4);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m4);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h4);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s4);
                }
                if (this.clockName.equals("clock350")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c5);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m5);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h5);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s5);
                }
                if (this.clockName.equals("clock360")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c6);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m6);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h6);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s6);
                }
                if (this.clockName.equals("clock370")) {
                    this.clockFace = BitmapFactory.decodeResource(getResources(),
                            R.drawable.c7);
                    this.minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m7);
                    this.hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h7);
                    this.secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s7);
                }
            } catch (Exception ex) {
            }

            try {
                // Background names map onto seven images. "bg31" to "bg37" pick n1 to n7, "bg38"
                // picks n1, "bg39" picks n2, "bg310" picks n1, and "bg311" to "bg316" pick n1 to
                // n6. An unmatched name keeps the current bg1.
                if (this.bgColor.length() > 0) {
                    if (this.bgColor.equals("bg31")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n1);


                        // (width * 4) / 4 equals width for any real surface size, e.g. 1080 * 4 =
                        // 4320 and 4320 / 4 = 1080. Before the first onSurfaceChanged, width and
                        // height are 0, so createScaledBitmap throws IllegalArgumentException. The
                        // catch swallows it, and bg1 keeps the unscaled decode until drawContent
                        // rescales it.
                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg32")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n2);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg33")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n3);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg34")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n4);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg35")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n5);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg36")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n6);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg37")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n7);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg38")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n1);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg39")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n2);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg310")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n1);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg311")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n1);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg312")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n2);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg313")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n3);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg314")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n4);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg315")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n5);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }
                    if (this.bgColor.equals("bg316")) {
                        this.bg1 = BitmapFactory.decodeResource(
                                getResources(), R.drawable.n6);

                        this.bg1 = Bitmap.createScaledBitmap(this.bg1,
                                ((width * 4) / 4), ((height * 4) / 4), true);
                    }


                }
            } catch (Exception ex) {
            }

            // Reloads the point and line arrays on every settings change, even when none of those
            // resources changed.
            loadShapes();

        }

        /*
         * Draws the current frame and queues the next one while the wallpaper
         * is visible.
         */

        public final void drawFrame() {
            final SurfaceHolder holder = getSurfaceHolder();
            Canvas c = null;
            Rect frame = holder.getSurfaceFrame();
            int width = frame.width();
            int height = frame.height();
            try {
                // lockCanvas returns null when no valid surface exists; nothing is drawn then, but
                // the redraw is still rescheduled below.
                c = holder.lockCanvas();
                if (c != null) {
                    // drawCube fills the canvas and calls drawContent itself under a translated
                    // canvas. This second drawContent runs after drawCube restores the canvas, so
                    // it paints the background and clock at untranslated positions over the first
                    // pass.
                    drawCube(c);
                    drawContent(c);
                }
            } finally {
                // Posting in finally returns the canvas even when drawing throws, so the surface
                // does not stay locked.
                if (c != null)
                    holder.unlockCanvasAndPost(c);
            }

            // Reschedule the next redrawTask
            handler.removeCallbacks(redrawTask);
            if (this.visible) {
                // 1000 / 8 is 125 ms, about eight frames per second; every extra drawFrame call
                // from a visibility, offset or surface change restarts this delay.
                handler.postDelayed(redrawTask, 1000 / 8);
            }
        }

        /*
         * Draw the background and the clock.
         */
        public final void drawContent(Canvas screen) {

            // Color.parseColor accepts "#RRGGBB"-style strings and a few color names and throws
            // IllegalArgumentException for anything else, such as a background name like "bg31";
            // that case ends in the fixed fallback fill.
            try {
                if (this.bgColor.length() > 0) {
                    screen.drawColor(Color.parseColor(this.bgColor));
                }
            } catch (Exception ex) {
                 screen.drawColor(Color.parseColor("#FDD017"));
             }

            // "Enable" mode draws only the background, rescaled on every drawn frame, and skips
            // the clock; for frame values 0 and 31 to 39 it draws nothing beyond the fill.
            if (shape.equals("Enable"))
            {
                if ((frame == 1) || (frame == 2) || (frame == 3)
                        || (frame == 4) || (frame == 5) || (frame == 6)
                        || (frame == 7) || frame == 9 || frame == 8 || frame == 10) {
                    // The three frame ranges run identical code, so the background looks the same
                    // for frames 1 to 30.
                    bg1 = Bitmap.createScaledBitmap(bg1,
                            ((width * 4) / 4), ((height * 4) / 4), true);
                    int ydown = bg1.getHeight() / 2;
                    int xacross = bg1.getWidth() / 2;
                    int xcenter = width / 2;
                    int ycenter = height / 2;

                    screen.drawBitmap(bg1, xcenter - xacross, ycenter - ydown,
                            paint);
                }
                if ((frame == 11) || (frame == 12) || (frame == 13)
                        || (frame == 14) || (frame == 15) || (frame == 16)
                        || (frame == 17) || frame == 19 || frame == 18 || frame == 20) {
                    bg1 = Bitmap.createScaledBitmap(bg1,
                            ((width * 4) / 4), ((height * 4) / 4), true);
                    int ydown = bg1.getHeight() / 2;
                    int xacross = bg1.getWidth() / 2;
                    int xcenter = width / 2;
                    int ycenter = height / 2;

                    screen.drawBitmap(bg1, xcenter - xacross, ycenter - ydown,
                            paint);
                }
                if ((frame == 21) || (frame == 22) || (frame == 23)
                        || (frame == 24) || (frame == 25) || (frame == 26)
                        || (frame == 27) || frame == 29 || frame == 28 || frame == 30) {
                    bg1 = Bitmap.createScaledBitmap(bg1,
                            ((width * 4) / 4), ((height * 4) / 4), true);
                    int ydown = bg1.getHeight() / 2;
                    int xacross = bg1.getWidth() / 2;

                    int xcenter = width / 2;
                    int ycenter = height / 2;

                    screen.drawBitmap(bg1, xcenter - xacross, ycenter - ydown,
                            paint);
                }
            }
            else
            {

                // Rescales only once per reset: the flag is set to 1 here and cleared by surface,
                // visibility, creation and preference changes, so a new bitmap is not created on
                // every frame.
                if (reset == 0) {
                    bg1 = Bitmap.createScaledBitmap(bg1,
                            ((width * 4) / 4), ((height * 4) / 4), true);

                    reset = 1;
                }
                // Once bg1 is scaled to the surface, xacross equals xcenter and the bitmap is
                // drawn at 0, 0; a bitmap of a different size is centered instead.
                int ydown = bg1.getHeight() / 2;
                int xacross = bg1.getWidth() / 2;
                int xcenter = width / 2;
                int ycenter = height / 2;

                screen.drawBitmap(bg1, xcenter - xacross, ycenter - ydown,
                        paint);
                this.now = new Date();
                // The Date getters return local wall-clock time, with hours from 0 to 23.
                float hoursf = now.getHours();
                int minutes = now.getMinutes();
                int seconds = now.getSeconds();
                // These locals shadow the width and height fields and hold the clock face size,
                // which is used to center the face on the surface.
                int width = this.clockFace.getWidth();
                int height = this.clockFace.getHeight();
                screen.drawBitmap(this.clockFace, ((surfaceWidth * 1) / 2) - (width / 2),
                        (surfaceHeight / 2) - (height / 2), this.paint);
                // 30 degrees per hour plus half a degree per minute, with minutes / 2 truncated:
                // at 14:45 this is 420 + 22 = 442 degrees, which the rotation treats as 82,
                // between the 2 and the 3.
                int hour = (int) (hoursf * 30 + ((minutes / 2)));
                drawHand(hourHand, screen, ((surfaceWidth * 1) / 2), (surfaceHeight / 2),
                        hour);
                // Six degrees per minute or second: 45 minutes gives 270 degrees, pointing at the
                // 9.
                drawHand(minuteHand, screen, ((surfaceWidth * 1) / 2), (surfaceHeight / 2), minutes * 6);
                drawHand(secondHand, screen, ((surfaceWidth * 1) / 2), (surfaceHeight / 2), seconds * 6);


                try {
                    // Both coordinates must be positive, so the -1 sentinel and a touch exactly on
                    // the left or top edge are ignored.
                    if ((touchX > 0) && (touchY > 0)) {

                        sound.equals("kiss1");
                    }
                } catch (Exception ex) {
                }
            }
        }

        /**
         * Rotates a hand bitmap about its own center and places that center at cx, cy. Because the
         * canvas y axis points down, positive degrees turn clockwise, so 0 leaves the bitmap as
         * drawn and 90 turns its top toward the right.
         */
        public final void drawHand(Bitmap handBitmap, Canvas c, float cx, float cy,
                              int degreesFromTop) {
            // Post-operations apply in order: move the bitmap center to the origin, rotate about
            // the origin, then move to the pivot. Applying them in another order would swing the
            // hand around its corner. Integer division drops half a pixel for odd sizes.
            matrix.postTranslate(-(handBitmap.getWidth() / 2),
                    -(handBitmap.getHeight() / 2));

            matrix.postRotate(degreesFromTop);
            matrix.postTranslate(cx, cy);
            c.drawBitmap(handBitmap, matrix, null);
            // Clears the shared matrix so the next hand starts from the identity.
            matrix.reset();
        }

        public final void drawCube(Canvas c) {
            // Saved here and restored at the end, so the translation to the center does not leak
            // into drawFrame's own drawContent call.
            c.save();
            c.translate(centerX, centerY);
            // drawColor fills the whole clip and is not affected by the translation.
            c.drawColor(Color.BLACK);
            long now = SystemClock.elapsedRealtime();
            // Elapsed seconds since construction, used as radians: the x rotation advances one
            // radian per second, a full turn about every 6.3 seconds.
            float xrot = ((now - startTime)) / 1000.0f;
            // An offset of 0 gives 1.0 radian, 0.5 gives 0, and 1 gives -1.0.
            float yrot = (0.5f - angle) * 2.0f;

            int linesLength = lines.length;
            // Each pass fills the whole canvas with the same color, so any number of lines gives
            // the same result as one fill; with no lines, or when bgColor fails to parse, the
            // canvas stays black here.
            for (int i = 0; i < linesLength; i++) {

                try {
                    if (bgColor.length() > 0 ) {
                        c.drawColor(Color.parseColor(bgColor));
                    }
                } catch (Exception ex) {
                }
            }
            // Draw the background and the clock

            drawContent(c);

            int pointsLength = points.length;

            // Each point is rotated by xrot about the x axis, then by yrot about the y axis, then
            // projected; only projected is written, and points stays unchanged.
            for (int i = 0; i < pointsLength; i++) {
                float x = points[i].x;
                float y = points[i].y;
                float z = points[i].z;

                // Rotate around the x axis
                float newY = (float) (y * Math.cos(xrot) + z * Math.sin(xrot));
                float newZ = (float) (z * Math.cos(xrot) - y * Math.sin(xrot));

                // Rotate around the y axis
                float newX = (float) (x * Math.cos(yrot) + newZ * Math.sin(yrot));
                newZ = (float) (newZ * Math.cos(yrot) - x * Math.sin(yrot));

                // The perspective divisor is 4 - z / 400, so z = 0 shrinks coordinates to a
                // quarter and z = 400 to a third; for example, x = 120 projects to 30 or 40.
                float f = 400;

                // Perspective projection onto the screen plane
                projected[i].x = newX / (4 - (newZ / f));
                projected[i].y = newY / (4 - (newZ / f));
                // Projected points lie in the screen plane.
                projected[i].z = 0;

            }

            // The counters advance after drawContent has run, so drawContent sees the previous
            // value, and the very first frame sees 0.
            this.frame++;
            // Wraps to 1 rather than 0, so 0 occurs only before the first increment.
            if (this.frame == 40) {
                this.frame = 1;
            }

            this.pulse++;
            if (this.pulse == 3) {
                this.pulse = 0;
            }

            this.tick++;
            if (this.tick == 3) {
                this.tick = 0;
            }

            this.beat0++;
            if (this.beat0 == 9) {
                this.beat0 = 1;
            }

            this.beat01++;
            if (this.beat01 == 11) {
                this.beat01 = 1;
            }

             // Undoes the translation applied after save above.
             c.restore();
        }

    }

}
