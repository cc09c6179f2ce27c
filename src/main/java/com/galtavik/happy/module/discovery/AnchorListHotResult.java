/*
 * Pairs a hot-list response with the anchors read from it; items starts as an empty list.
 */
package com.galtavik.happy.module.discovery;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;

public final class AnchorListHotResult {
    public VCProto.AnchorListHotResponse response;
    public ArrayList<VCProto.AnchorInfo> items = new ArrayList<>();
}
