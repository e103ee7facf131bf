/*
 * Fills four TextViews in the activity's current layout with HTML text that ends in an anchor,
 * then makes those anchors respond to taps. createLinks needs the layout holding these ids to be
 * set first, or findViewById returns null and setText throws.
 */
package com.quamenix.babyYearTwo;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class LinksGenerator {

  static void createLinks(final Activity activityContext) {
    final TextView linkToNames = (TextView) activityContext.findViewById(R.id.linktonames);
    // Html.fromHtml turns the anchor tag into a clickable span, so the markup never shows as raw
    // text.
    linkToNames.setText(Html
            .fromHtml("هل انتي حامل؟ اليك هذا التطبيق الذي سيرافقك طوال فترة حملك ان شاء الله <a href=\"http://goo.gl/OGZsy/\"> إضغط هنا </a>"));

    final TextView linkToSport = (TextView) activityContext.findViewById(R.id.linktosport);
    linkToSport
            .setText(Html
                    .fromHtml("لعبة بسيطة تعليمية للأطفال تساعدهم التعرف على اصوات الحيوانات، ممتعة للأطفال <a href=\"http://goo.gl/BvNoL\"> إضغط هنا </a>"));

    final TextView linkToNewBaby = (TextView) activityContext.findViewById(R.id.linktonewbaby);
    linkToNewBaby
            .setText(Html
                    .fromHtml("نصائح للام عند استقبال مولودها الجديد.احذرى اخطاء قد تقعين بها <a href=\"http://fatayat.alnaddy.com/t43995.html/\"> إضغط هنا </a>"));

    final TextView linktoInfo = (TextView) activityContext.findViewById(R.id.linktoInfo);
    linktoInfo
            .setText(Html
                    .fromHtml("اتيكيت زيارة الأم الجديدة ...نصائح مهمة <a href=\"http://forum.sedty.com/t521977.html/\"> إضغط هنا </a>"));

    // Without a LinkMovementMethod the spans look styled but taps on them do nothing, so each view
    // gets the shared instance.
    linkToNames.setMovementMethod(LinkMovementMethod.getInstance());
    linkToSport.setMovementMethod(LinkMovementMethod.getInstance());
    linkToNewBaby.setMovementMethod(LinkMovementMethod.getInstance());
    linktoInfo.setMovementMethod(LinkMovementMethod.getInstance());
  }

}
