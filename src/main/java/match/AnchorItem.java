package match;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * One row of the match list, built from an anchor's info plus its resolved country name and flag.
 */
public final class AnchorItem {
    public VCProto.AnchorInfo anchorInfo;
    public int countryIcon;
    public String countryName;

    // 1 or 2 shows the status view of the list item
    public int liveStatus;
}
