package com.selnenor.pulse.ui.main.tabwallet.web3.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** A page of the user's NFTs, from pulse-wallet/asset/nft. */
@Keep
public class NftsBean {
    public List<NftData> rows;

    /** One NFT; it travels to the detail page as a Serializable extra. */
    @Keep
    public static class NftData implements Serializable {
        public String chain;
        public String tokenAddress;
        public String tokenId;
        public String tokenName;
        public String symbol;
        /** A soul pass, shown with a padded frame. */
        public boolean psp;
        public Metadata metadata;
    }

    /** The token's metadata: picture, description and attributes ("trait_type" and "value"). */
    @Keep
    public static class Metadata implements Serializable {
        public String image;
        public String description;
        public List<Map<String, String>> attributes;
    }
}
