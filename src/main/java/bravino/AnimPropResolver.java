/*
 * Defines what each animation format must provide for a prop: whether it is ready or downloaded,
 * its remote URL, its local file and its resource type.
 */
package bravino;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import anim.ResourceType;
import util.ValuePair;

public interface AnimPropResolver {
    boolean isReady(VCProto.VPBProp vpbProp);

    String getResourcePath(VCProto.VPBProp vpbProp);

    ValuePair<String, ResourceType> getResource(VCProto.VPBProp vpbProp);

    boolean hasUrl(VCProto.VPBProp vpbProp);

    ResourceType getType();

    boolean isDownloaded(VCProto.VPBProp vpbProp);
}
