/*
 * Fixes ServerResponse<String> as the type CourseApplyResponseListener passes to JsonParser.
 */
package com.android.tools;

class CourseApplyTypeToken extends TypeToken<ServerResponse<String>> {
    final CourseApplyResponseListener owner;
    CourseApplyTypeToken(CourseApplyResponseListener owner){this.owner=owner;}
}
