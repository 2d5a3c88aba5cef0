package com.AB.ABExtDrawing;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.HashMap;

/**
 * Stand-in for the ABExtDrawing library: paths, paints and their shaders and path effects drawn on
 * a B4A canvas through android.graphics. Int arguments are ordinals of Paint.Style, Shader.TileMode
 * and Path.Direction.
 */
public class ABExtDrawing {
    public void drawPath(CanvasWrapper cv, ABPath path, ABPaint paint) {
        cv.canvas.drawPath(path.getObject(), paint.getObject());
    }

    public void drawOval(CanvasWrapper cv, ABRectF rect, ABPaint paint) {
        cv.canvas.drawOval(rect.getObject(), paint.getObject());
    }

    public void drawRoundRect(CanvasWrapper cv, ABRectF rect, float rx, float ry, ABPaint paint) {
        cv.canvas.drawRoundRect(rect.getObject(), rx, ry, paint.getObject());
    }

    public void clipPath2(CanvasWrapper cv, ABPath path) {
        cv.canvas.clipPath(path.getObject());
    }

    public void drawBitmap(CanvasWrapper cv, Bitmap bitmap, Rect src, Rect dest, ABPaint paint) {
        cv.canvas.drawBitmap(bitmap, src, dest, paint.getObject());
    }

    /** A paint whose shaders and path effects are set under a number, then applied one at a time. */
    public static class ABPaint extends AbsObjectWrapper<Paint> {
        private final HashMap<Integer, Shader> shaders = new HashMap<>();
        private final HashMap<Integer, PathEffect> pathEffects = new HashMap<>();

        public ABPaint() {
            Initialize();
        }

        public void Initialize() {
            setObject(new Paint());
        }

        public void SetAntiAlias(boolean antiAlias) {
            getObject().setAntiAlias(antiAlias);
        }

        public void SetStyle(int style) {
            getObject().setStyle(Paint.Style.values()[style]);
        }

        public void SetColor(int color) {
            getObject().setColor(color);
        }

        public void SetStrokeWidth(float width) {
            getObject().setStrokeWidth(width);
        }

        public void SetShadowLayer(float radius, float dx, float dy, int color) {
            getObject().setShadowLayer(radius, dx, dy, color);
        }

        public void SetBitmapShader(int n, Bitmap bitmap, int tileX, int tileY) {
            shaders.put(n, new BitmapShader(bitmap, Shader.TileMode.values()[tileX], Shader.TileMode.values()[tileY]));
        }

        public void DoShaderSingle(int n) {
            getObject().setShader(shaders.get(n));
        }

        public void SetCornerPathEffect(int n, float radius) {
            pathEffects.put(n, new CornerPathEffect(radius));
        }

        public void DoPathEffectSingle(int n) {
            getObject().setPathEffect(pathEffects.get(n));
        }
    }

    public static class ABPath extends AbsObjectWrapper<Path> {
        public ABPath() {
            setObject(new Path());
        }

        public void moveTo(float x, float y) {
            getObject().moveTo(x, y);
        }

        public void lineTo(float x, float y) {
            getObject().lineTo(x, y);
        }

        public void close() {
            getObject().close();
        }

        public void addOval(ABRectF rect, int direction) {
            getObject().addOval(rect.getObject(), Path.Direction.values()[direction]);
        }

        public void addRoundRect(ABRectF rect, float rx, float ry, int direction) {
            getObject().addRoundRect(rect.getObject(), rx, ry, Path.Direction.values()[direction]);
        }
    }

    public static class ABRectF extends AbsObjectWrapper<RectF> {
        public void Initialize(float left, float top, float right, float bottom) {
            setObject(new RectF(left, top, right, bottom));
        }
    }
}
