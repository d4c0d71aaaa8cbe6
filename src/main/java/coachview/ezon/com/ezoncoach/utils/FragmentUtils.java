package coachview.ezon.com.ezoncoach.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;

public class FragmentUtils {


    /**
     * 展示输入内容
     *
     * @param activity
     * @param title 标题
     * @param fillText 输入数据后展示的文字
     * @param inputType 输入数据类型（number or text）
     * @param fillHint 输入过程提示文字
     * @param unit 单位
     * @param min 输入最小值
     * @param max 输入最大值
     * @param recommendText  输入推荐值
     * @param requestCode 请求码
     */
    public static void showInputFragment(Activity activity, String title, String fillText, String inputType, String fillHint, String unit, int min, int max, String recommendText, int requestCode) {
        // Keys are stored under these exact names; renaming one means changing the reader too.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("inputType", inputType);
        bundle.putString("fillHint", fillHint);
        bundle.putString("unit", unit);
        bundle.putString("fillText", fillText);
        //设置能输入的最小值
        if (min != -1) {
            bundle.putInt("min", min);
        }
        //设置能输入的最大值
        if (max != -1) {
            bundle.putInt("max", max);
        }
        //添加显示推荐数值文字
        if (!TextUtils.isEmpty(recommendText)) {
            bundle.putString("recommendText", recommendText);
        }
        // requestCode is passed through so the caller can match the result.
        FragmentLoaderActivity.showForResult(activity, "FRAGMENT_INPUT", bundle, requestCode);
    }
}
