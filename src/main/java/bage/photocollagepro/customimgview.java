/*
 * Shows a chosen photo inside a panel, cut to one of three outlines: the rectangle or rhombus
 * polygon, or an oval. It also draws a border and shadow outline, pans the photo on drag and zooms
 * it on pinch. After _initialize, either _addtoparent or _designercreateview must run so _init can
 * build the photo view, gesture listener and content chooser. A single tap opens the chooser; a
 * chosen file goes through _loadfile, which fills the bitmap, scale, source rectangle, outline
 * points and paints. Drag and zoom then move _srcrect, and _refreshimage redraws it in the outline
 * picked by _rectype.
 */
package bage.photocollagepro;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class customimgview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; only the first instance to initialize fills it through loadHtSubs,
     * and later instances reuse the same table.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA object is created once per instance. Both branches then run _class_globals, which
     * resets every field, so this must happen before any other field is set.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "bage.photocollagepro.customimgview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bage.photocollagepro.customimgview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _eventname = "";
public Object _callback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public com.AB.ABExtDrawing.ABExtDrawing _abed = null;
public com.AB.ABExtDrawing.ABExtDrawing.ABPaint _paintphoto = null;
public com.AB.ABExtDrawing.ABExtDrawing.ABPaint _painteffect = null;
public int _rectype = 0;
public com.AB.ABExtDrawing.ABExtDrawing.ABRectF _rectround = null;
/**
 * Outline actually drawn by _drawpolygon; it has no rows until _loadfile points it at _pointsrect,
 * and _drawpolygon reads row 0.
 */
public float[][] _pointspolygon = null;
public float[][] _pointsrect = null;
public float[][] _pointsrhombus = null;
/**
 * The _para_ fields hold the last values given to the setters; _chooser_result reapplies them
 * after each new file because _loadfile rebuilds the paints.
 */
public float _para_radius = 0f;
public float _para_space = 0f;
public float _para_shadowradius = 0f;
public float _para_shadowdx = 0f;
public float _para_shadowdy = 0f;
public int _para_shadowcolor = 0;
public float _para_borderwidth = 0f;
public int _para_bordercolor = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _photoview = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
public int _backgroundcolor = 0;
/**
 * Full loaded photo; _srcrect selects the part of it shown, and _destrect is the whole view area
 * that part is stretched onto.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _backbmp = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _srcrect = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _destrect = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tmpbitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _tmpcv = null;
public com.AB.ABExtDrawing.ABExtDrawing.ABPaint _tmppaintphoto = null;
/**
 * Pointer position of the previous drag step, in view pixels.
 */
public float _lastx = 0f;
public float _lasty = 0f;
public int _viewwidth = 0;
public int _viewheight = 0;
/**
 * Top-left of _srcrect in bitmap pixels, kept as float so small drag steps accumulate.
 */
public float _currentx = 0f;
public float _currenty = 0f;
public int _bmpwidth = 0;
public int _bmpheight = 0;
public flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
/**
 * Pinch span at the previous zoom step; zero means no pinch is in progress.
 */
public float _lenold = 0f;
public float _lennew = 0f;
/**
 * View pixels per bitmap pixel, kept between _minscale and _maxscale.
 */
public double _imagescale = 0;
public double _minscale = 0;
public double _maxscale = 0;
public double _loadscale = 0;
public anywheresoftware.b4a.phone.Phone.ContentChooser _chooser = null;
public String _currentdir = "";
public String _currentfilename = "";
public bage.photocollagepro.main _main = null;
public bage.photocollagepro.starter _starter = null;

/**
 * The panel must be added before _init, because _init sizes the photo view from the panel's width
 * and height.
 */
public String  _addtoparent(anywheresoftware.b4a.objects.ActivityWrapper _parent,int _x,int _y,int _w,int _h) throws Exception{
_mbase.Initialize(ba,"");
_parent.AddView((android.view.View)(_mbase.getObject()),_x,_y,_w,_h);
_init();
return "";
}
/**
 * On failure nothing changes. On success the setters run again because _loadfile resets
 * _pointspolygon to the uninset rectangle and rebuilds the effect paint without the corner effect.
 */
public String  _chooser_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success) { 
_currentdir = _dir;
_currentfilename = _filename;
_loadfile(_dir,_filename);
_setspace(_para_space);
_setradius(_para_radius);
_setshadow(_para_shadowradius,_para_shadowdx,_para_shadowdy,_para_shadowcolor);
_setborder(_para_borderwidth,_para_bordercolor);
_refreshimage();
 };
return "";
}
public String  _class_globals() throws Exception{
_eventname = "";
_callback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_abed = new com.AB.ABExtDrawing.ABExtDrawing();
_paintphoto = new com.AB.ABExtDrawing.ABExtDrawing.ABPaint();
_painteffect = new com.AB.ABExtDrawing.ABExtDrawing.ABPaint();
// 0 = polygon, 1 = oval, 2 = rhombus
_rectype = 0;
_rectround = new com.AB.ABExtDrawing.ABExtDrawing.ABRectF();
// Zero rows here, so drawing before _loadfile would fail at row 0.
_pointspolygon = new float[(int) (0)][];
{
int d0 = _pointspolygon.length;
for (int i0 = 0;i0 < d0;i0++) {
_pointspolygon[i0] = new float[(int) (0)];
}
}
;
// Four rows of x,y pairs, filled by _loadfile from the view size.
_pointsrect = new float[(int) (4)][];
{
int d0 = _pointsrect.length;
for (int i0 = 0;i0 < d0;i0++) {
_pointsrect[i0] = new float[(int) (2)];
}
}
;
_pointsrhombus = new float[(int) (4)][];
{
int d0 = _pointsrhombus.length;
for (int i0 = 0;i0 < d0;i0++) {
_pointsrhombus[i0] = new float[(int) (2)];
}
}
;
_para_radius = 0f;
_para_space = 0f;
_para_shadowradius = 0f;
_para_shadowdx = 0f;
_para_shadowdy = 0f;
_para_shadowcolor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_para_borderwidth = 0f;
_para_bordercolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_photoview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_backbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_srcrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_destrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_tmpbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tmpcv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_tmppaintphoto = new com.AB.ABExtDrawing.ABExtDrawing.ABPaint();
_lastx = 0f;
_lasty = 0f;
_viewwidth = 0;
_viewheight = 0;
_currentx = 0f;
_currenty = 0f;
_bmpwidth = 0;
_bmpheight = 0;
_gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_lenold = 0f;
_lennew = 0f;
_imagescale = 0;
_minscale = 0;
_maxscale = 0;
// bitmap is loaded at this multiple of the view size to allow zooming in
_loadscale = 2.5;
_chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_currentdir = "";
_currentfilename = "";
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
_init();
return "";
}
/**
 * Both paints stroke and fill the same closed path: first the border and shadow outline, then the
 * photo fill on top.
 */
public String  _drawpolygon() throws Exception{
float[][] _pps = null;
com.AB.ABExtDrawing.ABExtDrawing.ABPath _path = null;
long _i =0L;
_cv.Initialize((android.view.View)(_photoview.getObject()));
_cv.DrawColor(_backgroundcolor);
_path = new com.AB.ABExtDrawing.ABExtDrawing.ABPath();
_pps = _pointspolygon;
_path.moveTo((float) (_pps[(int) (0)][(int) (0)]),(float) (_pps[(int) (0)][(int) (1)]));
{
final double step326 = 1;
final double limit326 = (double) (_pps.length-1);
// Runs i from 1 to length-1; for four points this draws three edges, and close() adds the fourth.
for (_i = (long) (1); (step326 > 0 && _i <= limit326) || (step326 < 0 && _i >= limit326); _i = ((long)(0 + _i + step326))) {
_path.lineTo((float) (_pps[(int) (_i)][(int) (0)]),(float) (_pps[(int) (_i)][(int) (1)]));
 }
};
_path.close();
_abed.drawPath(_cv,_path,_painteffect);
// render the visible part of the photo into a temporary bitmap used as fill shader
_tmpbitmap.InitializeMutable(_destrect.getWidth(),_destrect.getHeight());
_tmpcv.Initialize2((android.graphics.Bitmap)(_tmpbitmap.getObject()));
_tmpcv.DrawBitmap((android.graphics.Bitmap)(_backbmp.getObject()),(android.graphics.Rect)(_srcrect.getObject()),(android.graphics.Rect)(_destrect.getObject()));
_tmppaintphoto.SetBitmapShader((int) (1),(android.graphics.Bitmap)(_tmpbitmap.getObject()),(int) (2),(int) (2));
_tmppaintphoto.DoShaderSingle((int) (1));
// The fill gets the same corner radius as the outline, so the photo corners round along with the
// border.
_tmppaintphoto.SetCornerPathEffect((int) (1),_para_radius);
_tmppaintphoto.DoPathEffectSingle((int) (1));
_abed.drawPath(_cv,_path,_tmppaintphoto);
_photoview.Invalidate();
return "";
}
/**
 * The oval is inset by _para_space from the panel edges. The outline is drawn first, then the
 * canvas is clipped to the oval so the bitmap only shows inside it.
 */
public String  _drawrecoval() throws Exception{
com.AB.ABExtDrawing.ABExtDrawing.ABPath _path = null;
_cv.Initialize((android.view.View)(_photoview.getObject()));
_cv.DrawColor(_backgroundcolor);
_rectround.Initialize((float) (0+_para_space),(float) (0+_para_space),(float) (_mbase.getWidth()-_para_space),(float) (_mbase.getHeight()-_para_space));
_abed.drawOval(_cv,_rectround,_painteffect);
_path = new com.AB.ABExtDrawing.ABExtDrawing.ABPath();
_path.addOval(_rectround,(int) (1));
_abed.clipPath2(_cv,_path);
_abed.drawBitmap(_cv,(android.graphics.Bitmap)(_backbmp.getObject()),(android.graphics.Rect)(_srcrect.getObject()),(android.graphics.Rect)(_destrect.getObject()),_paintphoto);
_photoview.Invalidate();
return "";
}
/**
 * Clamps the radius to half of the shorter inset side, then stores the clamped space and radius.
 * Example: panel 300x200, space 10 gives max radius (200-20)/2 = 90, so a radius of 120 becomes
 * 90.
 */
public String  _drawrectround_old(float _space,float _radius) throws Exception{
float _maxradius = 0f;
com.AB.ABExtDrawing.ABExtDrawing.ABPath _path = null;
_cv.Initialize((android.view.View)(_photoview.getObject()));
_cv.DrawColor(_backgroundcolor);
_rectround.Initialize((float) (0+_space),(float) (0+_space),(float) (_mbase.getWidth()-_space),(float) (_mbase.getHeight()-_space));
_maxradius = (float) ((anywheresoftware.b4a.keywords.Common.Min(_mbase.getWidth(),_mbase.getHeight())-2*_space)/(double)2);
if (_radius>_maxradius) { 
_radius = _maxradius;
 };
_abed.drawRoundRect(_cv,_rectround,_radius,_radius,_painteffect);
_path = new com.AB.ABExtDrawing.ABExtDrawing.ABPath();
_path.addRoundRect(_rectround,_radius,_radius,(int) (1));
_abed.clipPath2(_cv,_path);
_para_space = _space;
_para_radius = _radius;
_abed.drawBitmap(_cv,(android.graphics.Bitmap)(_backbmp.getObject()),(android.graphics.Rect)(_srcrect.getObject()),(android.graphics.Rect)(_destrect.getObject()),_paintphoto);
_photoview.Invalidate();
return "";
}
/**
 * Records the start point so the first drag step measures from the touch-down.
 */
public String  _gesture_ondown(float _xval,float _yval,Object _event) throws Exception{
_lastx = _xval;
_lasty = _yval;
return "";
}
/**
 * Works from the absolute position of pointer 0, not the delta arguments. It pans only along an
 * axis where the visible region (view size / scale) is smaller than the bitmap, then clamps the
 * region inside it.
 */
public String  _gesture_ondrag(float _deltax,float _deltay,Object _event) throws Exception{
int _x = 0;
int _y = 0;
int _w = 0;
int _h = 0;
try { _x = (int) (_gd.getX((android.view.MotionEvent)(_event),(int) (0)));
_y = (int) (_gd.getY((android.view.MotionEvent)(_event),(int) (0)));
// No movement since the last step means no redraw.
if (_lastx==_x && _lasty==_y) { 
return "";};
_w = (int) ((_viewwidth/(double)_imagescale));
_h = (int) ((_viewheight/(double)_imagescale));
if (_w<_bmpwidth) { 
// Screen movement is divided by the scale to get bitmap pixels and subtracted so the photo follows
// the finger. Example: at scale 2 a 40 px move right lowers _currentx by 20.
_currentx = (float) (_currentx-(_x-_lastx)/(double)_imagescale);
if (_currentx<0) { 
_currentx = 0;};
if (_currentx+_w>_bmpwidth) { 
_currentx = (float) (_bmpwidth-_w);};
 };
if (_h<_bmpheight) { 
_currenty = (float) (_currenty-(_y-_lasty)/(double)_imagescale);
if (_currenty<0) { 
_currenty = 0;};
if (_currenty+_h>_bmpheight) { 
_currenty = (float) (_bmpheight-_h);};
 };
_srcrect.Initialize((int) (_currentx),(int) (_currenty),(int) (_currentx+_w),(int) (_currenty+_h));
_refreshimage();
_lastx = (float) (_x);
_lasty = (float) (_y);
 } 
       catch (Exception e311) {
			ba.setLastException(e311);
anywheresoftware.b4a.keywords.Common.LogImpl("23801127","onDrag: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * The previous span is ignored; _zoomimage keeps its own reference in _lenold.
 */
public String  _gesture_onpinchclose(float _newspan,float _previousspan,Object _event) throws Exception{
_zoomimage(_newspan);
return "";
}
public String  _gesture_onpinchopen(float _newspan,float _previousspan,Object _event) throws Exception{
_zoomimage(_newspan);
return "";
}
/**
 * The chooser was initialized with the event name "chooser", so the result arrives at
 * _chooser_result.
 */
public String  _gesture_onsingletapconfirmed(float _xval,float _yval,Object _event) throws Exception{
_chooser.Show(ba,"image/*","Choose image");
return "";
}
public boolean  _gesture_ontouch(int _action,float _xval,float _yval,Object _event) throws Exception{
// touch up ends the pinch
if (_action==android.view.MotionEvent.ACTION_UP) { 
_lenold = 0f;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
public String  _hide() throws Exception{
_mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Needs _mbase already initialized and sized. The photo view covers the whole panel, and events
 * named "Gesture" reach the _gesture_ methods.
 */
public String  _init() throws Exception{
_photoview.Initialize(ba,"");
_mbase.AddView((android.view.View)(_photoview.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
_cv.Initialize((android.view.View)(_photoview.getObject()));
_gd.SetOnGestureListener(ba,(android.view.View)(_photoview.getObject()),"Gesture");
_chooser.Initialize("chooser");
return "";
}
/**
 * Event name and callback are set after innerInitialize, because its _class_globals run would
 * clear them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
innerInitialize(_ba);
_eventname = _eventname1;
_callback = _callback1;
return "";
}
/**
 * The progress dialog cannot be cancelled. DoEvents lets it appear before the blocking load, and
 * it is hidden on both the success and the error path.
 */
public String  _loadfile(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Please wait..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_viewwidth = _photoview.getWidth();
_viewheight = _photoview.getHeight();
_maxscale = _loadscale;
try {
// Both sample limits are max(view width, view height) times 2.5, since _maxscale equals _loadscale
// here. Example: view 400x300 gives limits of 1000.
_backbmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_dir,_filename,(int) (anywheresoftware.b4a.keywords.Common.Max(_viewwidth*_loadscale,_viewheight*_loadscale)),(int) (anywheresoftware.b4a.keywords.Common.Max(_viewwidth*_maxscale,_viewheight*_maxscale)));
 } 
       catch (Exception e) {
// A file that cannot be loaded must not leave the non-cancellable dialog on screen.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
throw e;
 };
_bmpwidth = _backbmp.getWidth();
_bmpheight = _backbmp.getHeight();
// scale so that the bitmap fills the view
if (_bmpwidth/(double)_viewwidth>_bmpheight/(double)_viewheight) { 
_imagescale = _viewheight/(double)_bmpheight;
 }else {
_imagescale = _viewwidth/(double)_bmpwidth;
 };
// Zooming out stops at the fill scale. _maxscale is raised for small photos so the range never
// inverts.
_minscale = _imagescale;
if (_imagescale>_maxscale) { 
_maxscale = _imagescale;};
_destrect.Initialize((int) (0),(int) (0),_viewwidth,_viewheight);
// Centers the visible region. Continuing the example: left 500-333 = 167, top 250-250 = 0, right
// 833, bottom 500.
_srcrect.Initialize((int) (_bmpwidth/(double)2)-(int) (_viewwidth/(double)_imagescale/(double)2),(int) (_bmpheight/(double)2)-(int) (_viewheight/(double)_imagescale/(double)2),(int) (_bmpwidth/(double)2)+(int) (_viewwidth/(double)_imagescale/(double)2),(int) (_bmpheight/(double)2)+(int) (_viewheight/(double)_imagescale/(double)2));
_currentx = _srcrect.getLeft();
_currenty = _srcrect.getTop();
// Rectangle corners run clockwise from the top-left in view pixels, and the rhombus vertices are
// the midpoints of the top, right, bottom and left edges.
_pointsrect[(int) (0)][(int) (0)] = 0f;
_pointsrect[(int) (0)][(int) (1)] = 0f;
_pointsrect[(int) (1)][(int) (0)] = _viewwidth;
_pointsrect[(int) (1)][(int) (1)] = 0f;
_pointsrect[(int) (2)][(int) (0)] = _viewwidth;
_pointsrect[(int) (2)][(int) (1)] = _viewheight;
_pointsrect[(int) (3)][(int) (0)] = 0f;
_pointsrect[(int) (3)][(int) (1)] = _viewheight;
_pointsrhombus[(int) (0)][(int) (0)] = (float) (_viewwidth/(double)2);
_pointsrhombus[(int) (0)][(int) (1)] = 0f;
_pointsrhombus[(int) (1)][(int) (0)] = _viewwidth;
_pointsrhombus[(int) (1)][(int) (1)] = (float) (_viewheight/(double)2);
_pointsrhombus[(int) (2)][(int) (0)] = (float) (_viewwidth/(double)2);
_pointsrhombus[(int) (2)][(int) (1)] = _viewheight;
_pointsrhombus[(int) (3)][(int) (0)] = 0f;
_pointsrhombus[(int) (3)][(int) (1)] = (float) (_viewheight/(double)2);
// Assigning the array shares it, so the uninset rectangle is drawn until _setspace builds a new
// array.
_pointspolygon = _pointsrect;
_paintphoto.Initialize();
_paintphoto.SetAntiAlias(anywheresoftware.b4a.keywords.Common.True);
_paintphoto.SetStyle((int) (0));
_paintphoto.SetBitmapShader((int) (1),(android.graphics.Bitmap)(_backbmp.getObject()),(int) (2),(int) (2));
_paintphoto.DoShaderSingle((int) (1));
_painteffect.Initialize();
_painteffect.SetAntiAlias(anywheresoftware.b4a.keywords.Common.True);
_painteffect.SetStyle((int) (1));
_painteffect.SetColor(_para_bordercolor);
_painteffect.SetStrokeWidth(_para_borderwidth);
_painteffect.SetShadowLayer(_para_shadowradius,_para_shadowdx,_para_shadowdy,_para_shadowcolor);
// Only the base settings are made here; _drawpolygon sets this paint's shader and corner effect on
// every draw.
_tmppaintphoto.Initialize();
_tmppaintphoto.SetAntiAlias(anywheresoftware.b4a.keywords.Common.True);
_tmppaintphoto.SetStyle((int) (0));
_refreshimage();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * 1 draws the oval, 0 and 2 draw _pointspolygon, and any other value draws nothing.
 */
public String  _refreshimage() throws Exception{
switch (_rectype) {
case 1: {
_drawrecoval();
 break; }
case 0: 
case 2: {
_drawpolygon();
 break; }
}
;
return "";
}
/**
 * A zero width turns anti-aliasing off. Only the paint and the stored values change; nothing is
 * redrawn until _refreshimage runs.
 */
public String  _setborder(float _borderwidth,int _bordercolor) throws Exception{
_painteffect.SetStrokeWidth(_borderwidth);
if (_borderwidth==0) { 
_painteffect.SetAntiAlias(anywheresoftware.b4a.keywords.Common.False);
 }else {
_painteffect.SetAntiAlias(anywheresoftware.b4a.keywords.Common.True);
 };
_painteffect.SetColor(_bordercolor);
_para_borderwidth = _borderwidth;
_para_bordercolor = _bordercolor;
return "";
}
/**
 * Only the layout changes; scale, rectangles and points stay as the last _loadfile computed them.
 */
public String  _setposition(int _left,int _top,int _width,int _height) throws Exception{
_mbase.SetLayout(_left,_top,_width,_height);
_photoview.SetLayout((int) (0),(int) (0),_width,_height);
return "";
}
/**
 * Only the outline paint is changed here; _drawpolygon reads _para_radius for the photo fill at
 * draw time.
 */
public String  _setradius(float _radius) throws Exception{
_para_radius = _radius;
_painteffect.SetCornerPathEffect((int) (1),_radius);
_painteffect.DoPathEffectSingle((int) (1));
return "";
}
public String  _setshadow(float _radius,float _dx,float _dy,int _color) throws Exception{
_painteffect.SetShadowLayer(_radius,_dx,_dy,_color);
_para_shadowradius = _radius;
_para_shadowdx = _dx;
_para_shadowdy = _dy;
_para_shadowcolor = _color;
return "";
}
/**
 * Each vertex moves inward along one axis only. Example: view 400x300, space 10 gives rectangle
 * (10,10),(390,10),(390,290),(10,290) and rhombus (200,10),(390,150),(200,290),(10,150). The oval
 * needs no points because _drawrecoval reads _para_space directly.
 */
public String  _setspace(float _space) throws Exception{
_para_space = _space;
// inset the outline points by the white space
switch (_rectype) {
case 0: 
_pointspolygon = new float[(int) (4)][];
{
int d0 = _pointspolygon.length;
for (int i0 = 0;i0 < d0;i0++) {
_pointspolygon[i0] = new float[(int) (2)];
}
}
;
_pointspolygon[(int) (0)][(int) (0)] = (float) (_pointsrect[(int) (0)][(int) (0)]+_space);
_pointspolygon[(int) (0)][(int) (1)] = (float) (_pointsrect[(int) (0)][(int) (1)]+_space);
_pointspolygon[(int) (1)][(int) (0)] = (float) (_pointsrect[(int) (1)][(int) (0)]-_space);
_pointspolygon[(int) (1)][(int) (1)] = (float) (_pointsrect[(int) (1)][(int) (1)]+_space);
_pointspolygon[(int) (2)][(int) (0)] = (float) (_pointsrect[(int) (2)][(int) (0)]-_space);
_pointspolygon[(int) (2)][(int) (1)] = (float) (_pointsrect[(int) (2)][(int) (1)]-_space);
_pointspolygon[(int) (3)][(int) (0)] = (float) (_pointsrect[(int) (3)][(int) (0)]+_space);
_pointspolygon[(int) (3)][(int) (1)] = (float) (_pointsrect[(int) (3)][(int) (1)]-_space);
 break;
case 1: 
 break;
case 2: 
_pointspolygon = new float[(int) (4)][];
{
int d0 = _pointspolygon.length;
for (int i0 = 0;i0 < d0;i0++) {
_pointspolygon[i0] = new float[(int) (2)];
}
}
;
_pointspolygon[(int) (0)][(int) (0)] = _pointsrhombus[(int) (0)][(int) (0)];
_pointspolygon[(int) (0)][(int) (1)] = (float) (_pointsrhombus[(int) (0)][(int) (1)]+_space);
_pointspolygon[(int) (1)][(int) (0)] = (float) (_pointsrhombus[(int) (1)][(int) (0)]-_space);
_pointspolygon[(int) (1)][(int) (1)] = _pointsrhombus[(int) (1)][(int) (1)];
_pointspolygon[(int) (2)][(int) (0)] = _pointsrhombus[(int) (2)][(int) (0)];
_pointspolygon[(int) (2)][(int) (1)] = (float) (_pointsrhombus[(int) (2)][(int) (1)]-_space);
_pointspolygon[(int) (3)][(int) (0)] = (float) (_pointsrhombus[(int) (3)][(int) (0)]+_space);
_pointspolygon[(int) (3)][(int) (1)] = _pointsrhombus[(int) (3)][(int) (1)];
 break;
}
;
return "";
}
public String  _show() throws Exception{
_mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The scale is multiplied by new span / old span, so 200 to 220 gives 1.1x, then clamped to the
 * min/max range. The window keeps its current center, is shifted back inside the bitmap, and is
 * centered on any axis it fully covers.
 */
public String  _zoomimage(float _span) throws Exception{
int _x = 0;
int _y = 0;
int _w = 0;
int _h = 0;
try { // the first pinch event only records the reference distance
if (_lenold==0) { 
_lenold = _span;
return "";
 };
_lennew = _span;
// Equal spans would give a factor of 1, so the step is skipped.
if (_lennew-_lenold==0) { 
return "";};
_x = _srcrect.getCenterX();
_y = _srcrect.getCenterY();
_imagescale = _imagescale*(1+(_lennew-_lenold)/(double)_lenold);
if (_imagescale<_minscale) { 
_imagescale = _minscale;};
if (_imagescale>_maxscale) { 
_imagescale = _maxscale;};
// Half the visible region's size in bitmap pixels, used around the center point.
_w = (int) ((_viewwidth/(double)_imagescale)/(double)2);
_h = (int) ((_viewheight/(double)_imagescale)/(double)2);
if (_x-_w<0) { 
_x = _w;};
if (_y-_h<0) { 
_y = _h;};
if (_x+_w>_bmpwidth) { 
_x = (int) (_bmpwidth-_w);};
if (_y+_h>_bmpheight) { 
_y = (int) (_bmpheight-_h);};
// Placed after the edge shifts so it overrides them when the window is as wide or tall as the
// bitmap.
if (2*_w>=_bmpwidth) { 
_x = (int) (_bmpwidth/(double)2);};
if (2*_h>=_bmpheight) { 
_y = (int) (_bmpheight/(double)2);};
_srcrect.Initialize((int) (_x-_w),(int) (_y-_h),(int) (_x+_w),(int) (_y+_h));
_refreshimage();
_currentx = _x-_w;
_currenty = _y-_h;
// Each step is measured against the previous event, so the zoom compounds smoothly.
_lenold = _span;
 } 
       catch (Exception e95) {
			ba.setLastException(e95);
anywheresoftware.b4a.keywords.Common.LogImpl("23866688","ZoomImage: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender, then reports SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
