/*
 * Opens an app's store page, first through a market: link, optionally pinned to a given store
 * package, and falls back to the https store page in a browser. No activity starts when neither
 * form has a handler.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class StoreLauncher {
    /**
     * Open GPlay App
     */
    public static void openPlayStore(Context context, String objAppName, String playPkgName) {
        try {
            // An empty app id would build a link with no target, so nothing is opened.
            if (TextUtils.isEmpty(objAppName)) {
                return;
            }

            Uri uri = Uri.parse("market://details?id=" + objAppName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets startActivity work from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Checks for a handler of the market: link before starting, so a missing store goes to
            // the web fallback instead of throwing.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                Log.i("测试","安装了应用市场");

                if (!TextUtils.isEmpty(playPkgName)) {
                    // Pins the intent to the given store app; this pinned start can still fail and
                    // reach the ActivityNotFoundException handler.
                    intent.setPackage(playPkgName);
                }

                context.startActivity(intent);
            } else {//没安装应用市场
                Log.i("测试","没有安装应用市场");

                // Reuses the intent with the https page for the same app id, which a browser can
                // handle.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + objAppName));
                if (intent.resolveActivity(context.getPackageManager()) != null) {//有浏览器
                    context.startActivity(intent);
                } else {//没有浏览器
                    Log.i("测试","用户没有装应用市场，也没有浏览器");
                }
            }

        } catch (ActivityNotFoundException notE) {
            // Reached when no activity accepts the start, for example because the pinned store
            // package is absent; a fresh intent without that package is pointed at the web page.
            Log.e("测试","没有安装 GP");
            //没安装应用市场
            Uri uri = Uri.parse("market://details?id=" + objAppName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.i("测试","没有安装应用市场");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + objAppName));

            if (intent.resolveActivity(context.getPackageManager()) != null) {//有浏览器
                context.startActivity(intent);
            } else {//没有浏览器
                Log.i("测试","用户没有装应用市场，也没有浏览器");
            }
        }catch (Exception e){
            // Any other failure is only logged, so callers never see an exception from this
            // method.
            Log.e("测试", "打开应用商店失败");
            e.printStackTrace();
        }
    }
}
