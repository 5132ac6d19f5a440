/*
 * Reads two integer settings, a retry count and a report frequency, and treats a looked-up value
 * of zero as unset.
 */
package com.tencent.open.b;

import android.content.Context;

public class e_2
{
    public static int a()
    {
        int count = com.tencent.open.utils.c_2.d(com.tencent.open.utils.b_2.a(), null).b("Common_HttpRetryCount");
        if (count == 0)
        {
            // Zero means unset, so two retries are used.
            count = 2;
        }
        return count;
    }

    public static int b(String type)
    {
        Context context = com.tencent.open.utils.b_2.a();
        if (context == null)
        {
            // With no context nothing is looked up, and 100 matches the zero fallback below.
            return 100;
        }
        int frequency = com.tencent.open.utils.c_2.d(com.tencent.open.utils.b_2.a(), type)
                .b("Common_BusinessReportFrequency");
        if (frequency == 0)
        {
            frequency = 100;
        }
        return frequency;
    }
}
