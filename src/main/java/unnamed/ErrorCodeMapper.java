/*
 * Maps a numeric ad error code to a fixed Chinese description and pairs it with a flag value. The
 * singleton instance holds no state. describeError switches over the code, and several codes share
 * one text. Any unlisted code falls back to the literal string "null". The pair's second element
 * is 1 when isChinese is true and 0 otherwise, and it does not change which text is chosen.
 */
package unnamed;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ErrorCodeMapper {
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    @NotNull
    public static final ErrorCodeMapper instance = new ErrorCodeMapper();

    private ErrorCodeMapper() {
    }

    @NotNull
    public final Pair<String, Integer> describeError(boolean isChinese, int errorCode) {
        String str;
        switch (errorCode) {
            // Negative codes cover a blocked ad request, a network error and a data parsing
            // failure.
            case -16:
                str = "禁止请求广告";
                break;
            case -2:
                str = "网络错误";
                break;
            case -1:
                str = "数据解析失败";
                break;
            // Codes 101 to 128 concern template and Dynamic-Native rendering; only the listed
            // values match, so a code such as 104 reaches the default branch.
            case 101:
                str = "模板广告的数据解析失败";
                break;
            case 102:
                str = "模板缺失";
                break;
            case 103:
                str = "子模板缺失";
                break;
            // 107 falls through to 108 and shares its rendering-timeout text.
            case 107:
            case 108:
                str = "SDK渲染超时";
                break;
            case 109:
                str = "模板载入失败";
                break;
            case 113:
                str = "Dynamic-Native 1.0 JS解析错误";
                break;
            case 117:
                str = "Dynamic-Native 1.0 JS解析超时";
                break;
            case 118:
                str = "Dynamic-Native 1.0渲染错误";
                break;
            case 123:
                str = "Dynamic-Native 2.0 SDK解析错误";
                break;
            case 127:
                str = "Dynamic-Native 2.0 SDK解析超时";
                break;
            case 128:
                str = "Dynamic-Native 2.0 SDK渲染错误";
                break;
            // The 6xx block covers connection, abnormal response, parsing, read/write, download,
            // cancellation and image-loading failures; 604 and 605 share one text, as do 607 and
            // 608.
            case 601:
                str = "链接建立失败";
                break;
            case 602:
                str = "链接建立超时";
                break;
            case 603:
                str = "广告异常返回";
                break;
            case 604:
            case 605:
                str = "广告解析失败";
                break;
            case 606:
                str = "广告解析异常";
                break;
            case 607:
            case 608:
                str = "广告读写失败";
                break;
            case 609:
                str = "广告下载失败";
                break;
            case 610:
                str = "广告下载异常";
                break;
            case 611:
                str = "广告请求已取消";
                break;
            case 612:
                str = "图像加载异常";
                break;
            // 10000 tells the caller to run TTAdSdk.init before loading ads.
            case 10000:
                str = "请在加载广告之前执行TTAdSdk.init";
                break;
            case 10002:
                str = "加载超时";
                break;
            case 10003:
                str = "资源错误";
                break;
            case 20001:
                str = "没有填充";
                break;
            // The 4xxxx block describes rejected requests, such as invalid or mismatched slot and
            // app IDs and version or region problems; 40022 and 40029 share one text.
            case 40001:
                str = "BadRequest：Htp请求pb错误";
                break;
            case 40004:
                str = "BadRequest：空插槽ID";
                break;
            case 40005:
                str = "BadRequest：无效的广告大小";
                break;
            case 40006:
                str = "插槽ID无效";
                break;
            case 40007:
                str = "BadRequest：广告计数错误";
                break;
            case 40008:
                str = "错误请求：图像大小错误";
                break;
            case 40009:
                str = "App ID无效";
                break;
            case 40016:
                str = "错误请求：插槽 ID 与 App ID 不匹配";
                break;
            case 40018:
                str = "包裹名称无效";
                break;
            case 40019:
                str = "BadRequest：广告类型和插槽ID不匹配";
                break;
            case 40021:
                str = "BadRequest：SHA1值无效";
                break;
            case 40022:
            case 40029:
                str = "BadRequest：API方法不正确";
                break;
            case 40024:
                str = "BadRequest：SDK版本太低了";
                break;
            case 40025:
                str = "错误请求：验证失败";
                break;
            case 40026:
                str = "不支持的地区";
                break;
            case 40034:
                str = "投标广告投放不正确";
                break;
            case 50001:
                str = "服务器错误";
                break;
            // Unknown codes yield the four-character string "null", not a null reference, so the
            // pair's first element is never null.
            default:
                str = "null";
                break;
        }
        // The boolean is boxed as Integer 1 or 0 to fill the Kotlin Pair.
        return new Pair<>(str, Integer.valueOf(isChinese ? 1 : 0));
    }
}
