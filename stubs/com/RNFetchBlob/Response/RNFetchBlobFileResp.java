// Stand-in for react-native-fetch-blob (not served), named by the Tingyun agent: file response body of react-native-fetch-blob, which the agent's okhttp hook names (not a Maven library here).
package com.RNFetchBlob.Response;

import okhttp3.ResponseBody;

public abstract class RNFetchBlobFileResp extends ResponseBody {
}
