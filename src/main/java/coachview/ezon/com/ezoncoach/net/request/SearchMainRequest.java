package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

/**
 * Desc        :首页搜索请求类
 */
public class SearchMainRequest extends BaseTokenRequest {
    private EzonZld.GlobalSearchRequest mRequest;
    /**
     * searchContent must be non-null, since the protobuf builder rejects null strings; searchType
     * goes out as a raw int with no range check.
     */
    public SearchMainRequest(Context context,String searchContent,int searchType,long updateTime,GetTokenListener listener){
        super(context,listener);
        mRequest=EzonZld.GlobalSearchRequest.newBuilder().setKewords(searchContent).setSearchType(searchType).setUpdateTime(updateTime).build();
    }
    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/globalSearch";
    }
}
