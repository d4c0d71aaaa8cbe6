/*
 * Shows a course chapter's document as a PDF inside a fragment. On start, initData reads
 * "class_id" from the arguments and asks the injected presenter for the document's file address.
 * On success, refreshGetChoicesSuccess turns that address into a local path with
 * DownloadUtil.getOrderIcon and loads it into the bound PDFView. On failure, refreshGetChoicesFail
 * shows an error toast. ButterKnife binds the PDFView in onCreateView and releases it in
 * onDestroyView, so the view exists only between those two calls.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument.CourseClassDocumentContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument.CourseClassDocumentModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument.CourseClassDocumentPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument.DaggerCourseClassDocumentComponent;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;

import com.jess.arms.di.component.AppComponent;
import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

/**
 * Implements the three PDF listener interfaces so that the fragment itself can be passed to
 * PDFView as every listener argument.
 */
public class CourseClass_WenDanFragment extends NewBaseFragment<CourseClassDocumentPresenter> implements CourseClassDocumentContract.View, OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {


    @Override
    protected int getFragmentId() {
        return R.layout.fragment_course_class__wen_dan;
    }

    /**
     * Filled by the ButterKnife binding in onCreateView and set back to null by unbind, so it may
     * only be used while the view exists.
     */
    @BindView(R.id.pdfView)
    PDFView mPdfView;



    /**
     * Assigned in onCreateView. onDestroyView calls unbind on it without a null check, so
     * onCreateView must have run first.
     */
    Unbinder unbinder;



    @Override
    protected void refreshTitleBar() {
        // The back arrow finishes the host activity. requireNonNull throws if the fragment is no
        // longer attached when the arrow is tapped.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("章节文档介绍")
                .setTitleColor(ContextCompat.getColor(getActivity(),R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }




    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that wraps this fragment as the view, then injects
        // mPresenter. This must run before initData, which calls the presenter.
        DaggerCourseClassDocumentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .courseClassDocumentModule(new CourseClassDocumentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {


    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Throws if the fragment has no arguments. A missing "class_id" key makes Bundle.getLong
        // return 0, and that id is still sent.
        long class_id = Objects.requireNonNull(getArguments()).getLong("class_id");
        Objects.requireNonNull(mPresenter).getChoices(class_id);
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.get_address_response response) {
        // The same server address is used twice: as the input that DownloadUtil.getOrderIcon turns
        // into a path, and unchanged as the file name for the PDF view.
        displayFromFile1(DownloadUtil.getOrderIcon(response.getFileAddress().getAddress()),response.getFileAddress().getAddress());
    }

    @Override
    public void refreshGetChoicesFail(String message) {
        // Uses the application context so that the toast does not hold on to the activity.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    /**
     * Left empty. It is only required because the fragment registers itself as the load-complete
     * listener.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Left empty. It is only required because the fragment registers itself as the draw listener.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    /**
     * Left empty. It is only required because the fragment registers itself as the page-change
     * listener.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the layout, because the PDFView lookup
        // needs the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String countPaeName() {
        return "CourseClass_WenDanFragment";
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mPdfView. A later success callback that reaches displayFromFile1 would then find
        // no view.
        unbinder.unbind();
    }

    private void displayFromFile1(String path,String filename) {
        // Passes this fragment three times, once for each listener parameter, so every PDF event
        // lands in the empty callbacks above.
        mPdfView.fileFromLocalStorage(this, this, this, path, filename);


    }

}
