/*
 * Pairs a star-list response with the anchor list the fragment renders; items starts empty.
 */
package com.galtavik.happy.module.discovery;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;

public final class AnchorListStarResult {
    public VCProto.AnchorListStarResponse response;
    public ArrayList<VCProto.AnchorInfo> items = new ArrayList<>();
}
