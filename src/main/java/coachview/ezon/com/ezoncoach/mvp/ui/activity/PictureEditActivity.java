/*
 * Shows a picture whose file path arrives in the launching Intent and lets the user draw on it
 * with a DoodleView, then passes the drawn bitmap to the presenter for saving. initData reads the
 * Intent extras before building the doodle view, because the doodle view decodes the path that
 * initImg stores in mImgPath. Tool taps in the bottom HorizontalToolsSelectView reach
 * onToolsChange, which switches pen, shape and color on the shared mDoodle. Taps on the drawing go
 * through the gesture listener, which creates angle or text items when those pens are active. The
 * header buttons drive exit, save, undo and redo, and a save result handed to refreshSaveBitmap
 * closes the screen with RESULT_OK on success.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hzw.doodle.AngleDoodleTouchDetector;
import cn.hzw.doodle.DoodleAngle;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.MyDoodlePen;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.hzw.doodle.dialog.DialogController;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.AppStudio;
import coachview.ezon.com.ezoncoach.bean.ToolsBean;
import coachview.ezon.com.ezoncoach.di.component.DaggerPicEditComponent;
import coachview.ezon.com.ezoncoach.di.module.PicEditModule;
import coachview.ezon.com.ezoncoach.doodle.MyDoodleOnTouchGestureListener;
import coachview.ezon.com.ezoncoach.mvp.contract.PicEditContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.PicEditPresenter;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.FixMemLeak;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;
import coachview.ezon.com.ezoncoach.widget.HorizontalToolsSelectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import timber.log.Timber;

/**
 * <pre>
 *     desc   : picture edit doodle activity
 * </pre>
 */
public class PictureEditActivity extends BaseActivity<PicEditPresenter> implements HorizontalToolsSelectView.OnSelectToolsChangeListener, PicEditContract.View {
    /**
     * Intent extra keys read in initImg. The path must name a file that BitmapFactory can decode,
     * or initDoodleView finishes the activity.
     */
    public static final String KEY_IMG_PATH = "imgPath";
    public static final String KEY_USER_NAME = "userName";
    /**
     * group_id and create_time fall back to -1 when absent, and are passed unchanged, together
     * with the user name, to saveScreenShot.
     */
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_CREATE_TIME = "create_time";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.fl_doodle_view_content)
    FrameLayout flDoodleViewContent;
    @BindView(R.id.tsv_bottom)
    HorizontalToolsSelectView tsvBottom;
    private String mImgPath;
    /**
     * 涂鸦容器
     */
    private DoodleView mDoodleView;
    /**
     * 涂鸦笔
     */
    private IDoodle mDoodle;
    /**
     * Shared by both touch detectors; the activity also uses it to select newly created items and
     * to clear the selection whenever the tool changes.
     */
    private MyDoodleOnTouchGestureListener mTouchGestureListener;
    private String mUserName;
    private int mGroupId;
    private long mCreateTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view, which injects the
        // mPresenter that onSaved calls.
        DaggerPicEditComponent
                .builder()
                .appComponent(appComponent)
                .picEditModule(new PicEditModule(this))
                .build()
                .inject(this);
    }

    /**
     * The contract callbacks from here to onPermissionGrantedSuccess have empty bodies, so calls
     * to them leave this screen unchanged.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void onPermissionGrantedSuccess() {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_picture_edit;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initImg sets mImgPath and initDoodleView decodes it, so swapping the two
        // would give decodeFile no path and the screen would close.
        initImg();
        initDoodleView();

    }

    /**
     * 初始化图片
     */
    private void initImg() {
        mImgPath = getIntent().getStringExtra(KEY_IMG_PATH);
        // Glide uses the application context, so this load is tied to the app rather than to this
        // activity. The picture is fit-centered into ivEdit, and the launcher icon shows while
        // loading or if the load fails.
        Glide.with(AppStudio.getInstance()).setDefaultRequestOptions(new RequestOptions()
                .fitCenter()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher))
                .load(mImgPath)
                .into(ivEdit);
        mUserName = getIntent().getStringExtra(KEY_USER_NAME);
        // Both numeric extras default to -1 when the caller omits them.
        mGroupId = getIntent().getIntExtra(KEY_GROUP_ID, -1);
        mCreateTime = getIntent().getLongExtra(KEY_CREATE_TIME, -1);

    }

    @OnClick({R.id.iv_back, R.id.iv_confirm, R.id.iv_cancel, R.id.iv_forward})
    public void onViewClick(View view) {
        // Taps that CheckClickUtils reports as too quick after the previous one are ignored
        // entirely, including undo and redo.
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Leaving needs a confirmation in the dialog. Cancel only closes the dialog, and
            // nothing drawn is saved on finish.
            case R.id.iv_back:
                //退出界面
                new CommonDialog.Builder(this)
                        .setTitle(getString(R.string.str_exit_edit))
                        .setMessage(getString(R.string.str_edit_no_save))
                        .setClickListener(new CommonDialog.ClickListener() {
                            @Override
                            public void clickConfirm(String content) {
                                finish();
                            }

                            @Override
                            public void clickCancel() {

                            }
                        })
                        .setConfirmText(getString(R.string.str_confirm))
                        .build()
                        .show();


                break;
            // Saving needs at least one item on the doodle. With none, only a toast appears and no
            // dialog opens.
            case R.id.iv_confirm:
                //保存涂鸦图片
                if (mDoodleView.getAllItem().size() == 0) {
                    Toasty.info(getApplicationContext(), getString(R.string.str_no_edit_pic)).show();
                    return;
                }
                new CommonDialog.Builder(this)
                        .setTitle(getString(R.string.str_edit_success))
                        .setMessage(getString(R.string.str_edit_save_local))
                        .setClickListener(new CommonDialog.ClickListener() {
                            @Override
                            public void clickConfirm(String content) {
                                // Asks the doodle to save. The onSaved callback given to
                                // DoodleView below is the one that receives a bitmap and forwards
                                // it to the presenter.
                                mDoodle.save();//调用存起来图片
                            }

                            @Override
                            public void clickCancel() {

                            }
                        })
                        .setConfirmText(getString(R.string.str_confirm))
                        .build()
                        .show();

                break;
            case R.id.iv_cancel:
                // Undo and redo work on the doodle's item stack. The itemStack callbacks below
                // switch these two buttons' icons as the stack changes.
                mDoodle.undo();
                break;
            case R.id.iv_forward:
                mDoodle.redo();
                break;
        }
    }

    /**
     * Builds the drawing surface from the decoded picture, wires its callbacks and touch handling,
     * and only then registers for tool changes. It must run after initImg.
     */
    private void initDoodleView() {

        /**
         * 直接使用bitmap，透明色
         */
        Bitmap bitmap = BitmapFactory.decodeFile(mImgPath);
        // An unreadable path closes the screen before any view or listener is set up, so mDoodle
        // and the gesture listener stay null.
        if (bitmap == null) {
            finish();
            return;
        }
        bitmap.setHasAlpha(true);

        mDoodleView = new DoodleView(this, bitmap, new IDoodleListener() {
            // Sends the bitmap to the presenter together with the user name, group id and create
            // time taken from the Intent.
            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable finishCallback) {
                //保存图片到本地
                mPresenter.saveScreenShot(bitmap, mUserName, mGroupId, mCreateTime);
            }

            @Override
            public void onReady(IDoodle doodle) {
                // Starting tool: a white hollow-circle brush of size 5. This is the same pen and
                // shape that onToolsChange picks for type 0 or 5 with toolsId 1.
                mDoodle.setSize(5);
                mDoodle.setPen(DoodlePen.BRUSH);
                mDoodle.setShape(DoodleShape.HOLLOW_CIRCLE);
                mDoodle.setColor(new DoodleColor(Color.WHITE));
            }

            public void onError(int errorCode, String msg) {
            }

            // itemStackAdd and itemStackAllRemove swap the undo icon between its active and no_
            // image; the next two callbacks do the same for the redo icon.
            @Override
            public void itemStackAdd() {
                ivCancel.setImageResource(R.mipmap.houtui);
            }

            @Override
            public void itemStackCanForward() {
                ivForward.setImageResource(R.mipmap.qianjin);
            }

            @Override
            public void itemStackNoCanForward() {
                ivForward.setImageResource(R.mipmap.no_qianjin);
            }

            @Override
            public void itemStackAllRemove() {
                ivCancel.setImageResource(R.mipmap.no_houtui);
            }
        }, null);
        mDoodleView.setBackgroundColor(Color.TRANSPARENT);
        // mDoodle and mDoodleView are the same object, and the rest of the class changes drawing
        // state through the IDoodle interface.
        mDoodle = mDoodleView;
        mTouchGestureListener = new MyDoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {

            }

            // Only the angle and text pens create an item on a tap. For any other pen this
            // callback does nothing.
            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
                if (mDoodle.getPen() == MyDoodlePen.ANGLE) {//创建一个角度
                    createDoodleAngle(null, x, y);
                } else if (mDoodle.getPen() == DoodlePen.TEXT) {
                    createDoodleText(null, x, y);
                }
            }
        });
        //涂鸦事件默认的触摸处理
        DoodleTouchDetector detector = new DoodleTouchDetector(getApplicationContext(), mTouchGestureListener);
        // The default detector handles every pen that has no detector of its own.
        // bindTouchDetector gives the ANGLE pen the separate detector2.
        mDoodleView.setDefaultTouchDetector(detector);
        //角度编辑的触摸处理
        AngleDoodleTouchDetector detector2 = new AngleDoodleTouchDetector(getApplicationContext(), mTouchGestureListener);
        mDoodleView.bindTouchDetector(MyDoodlePen.ANGLE, detector2);

        // The doodle view fills flDoodleViewContent in both directions.
        flDoodleViewContent.addView(mDoodleView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // The listener is registered last because onToolsChange uses mDoodle and
        // mTouchGestureListener, and both must exist by then.
        tsvBottom.setOnSelectToolsChangeListener(this);
    }

    /**
     * Only a null angle creates anything: a new DoodleAngle at the tap point in the current color,
     * or white when there is none, which is added and selected. A non-null angle only triggers a
     * refresh.
     */
    private void createDoodleAngle(DoodleAngle angle, float x, float y) {
        if (isFinishing()) {
            return;
        }
        if (angle == null) {
            DoodleColor color = (DoodleColor) mDoodle.getColor();
            int colorValue = color != null ? color.getColor() : Color.WHITE;
            DoodleAngle item = new DoodleAngle(mDoodle, colorValue, x, y);
            mDoodle.addItem(item);
            mTouchGestureListener.setSelectedItem(item);
        }
        mDoodle.refresh();
    }

    private void createDoodleText(DoodleText text, float x, float y) {
        if (isFinishing()) {
            return;
        }
        // Opens the input dialog prefilled with the existing text, or empty for a new item. The
        // confirmed text is read from the clicked view's tag.
        DialogController.showInputTextDialog(this, text == null ? null : text.getText(), view -> {
            String str = ("" + view.getTag()).trim();
            // Input that is blank after trimming, such as spaces only, is ignored and nothing is
            // added or changed.
            if (TextUtils.isEmpty(str)) {
                return;
            }
            if (text == null) {
                // A new text item uses size 10 and a copy of the current color rather than the
                // doodle's own instance. An existing item only has its text replaced.
                DoodleText item = new DoodleText(mDoodle, str, 10, mDoodle.getColor().copy(), x, y);
                mDoodle.addItem(item);
                mTouchGestureListener.setSelectedItem(item);
            } else {
                text.setText(str);
            }
            mDoodle.refresh();
        }, null);
    }

    /**
     * 横向滚动栏的工具栏改变的时候回调
     *
     * @param toolsBean
     */
    @Override
    public void onToolsChange(ToolsBean toolsBean) {

        Timber.e("onToolsChange 涂鸦工具变化 toolsBean= " + toolsBean);
        // All tools build one DoodleColor from the tool's color value. Any selected item is
        // deselected before the pen changes.
        final int toolsId = toolsBean.getToolsId();
        int colorValue = toolsBean.getColorRes();
        DoodleColor color = new DoodleColor(colorValue);
        mTouchGestureListener.setSelectedItem(null);

        // imageViewType chooses the pen. Types 0/5 and 3/6 share a case, and toolsId 1 picks the
        // first shape; for example, type 3 with toolsId 2 gives a freehand HAND_WRITE brush. A
        // type not listed changes only the selection.
        switch (toolsBean.getImageViewType()) {
            case 0:
            case 5:
                //选中了圆形
                mDoodle.setPen(DoodlePen.BRUSH);
                if (toolsId == 1) {
                    //圆形
                    mDoodle.setShape(DoodleShape.HOLLOW_CIRCLE);
                } else {
                    //方形
                    mDoodle.setShape(DoodleShape.HOLLOW_RECT);
                }
                mDoodle.setColor(color);
                break;

            case 1:
                //选中了角度测量
                mDoodle.setPen(MyDoodlePen.ANGLE);
                mDoodle.setColor(color);
                break;

            case 2:
                //选中了画线
                mDoodle.setPen(DoodlePen.BRUSH);
                mDoodle.setShape(DoodleShape.ARROW);
                mDoodle.setColor(color);
                break;

            case 3:
            case 6:
                //选中了划直线
                mDoodle.setPen(DoodlePen.BRUSH);
                if (toolsId == 1) {
                    //直线
                    mDoodle.setShape(DoodleShape.LINE);
                } else {
                    //曲线
                    mDoodle.setShape(DoodleShape.HAND_WRITE);
                }
                mDoodle.setColor(color);
                break;

            case 4:
                //选中了计时器
                mDoodle.setPen(MyDoodlePen.ALARMCLOCK);
                mDoodle.setColor(color);
                break;

            case 7:
                //选中了文字
                mDoodle.setPen(DoodlePen.TEXT);
                mDoodle.setColor(color);
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        FixMemLeak.fixLeak(getApplicationContext());
    }

    @Override
    public void refreshSaveBitmap(boolean result, String filePath) {
        // On success the screen closes with RESULT_OK and an empty data Intent, so filePath is not
        // in the result. On failure it shows an error toast and stays open.
        if (result) {
            Toasty.success(getApplicationContext(), getString(R.string.str_save_success)).show();

            Intent data = new Intent();

            setResult(RESULT_OK, data);
            this.finish();
        } else {
            Toasty.error(getApplicationContext(), getString(R.string.str_save_fail)).show();
        }
    }
}
