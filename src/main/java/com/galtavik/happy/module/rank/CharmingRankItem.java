/*
 * One charm-ranking row: its 1-based position plus the anchor's card.
 */
package com.galtavik.happy.module.rank;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class CharmingRankItem {
    public int count;
    public int position;
    public VCProto.AnchorVCard card;
}
