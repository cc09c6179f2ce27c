/*
 * Holds one ranking row: a user's card and its order.
 */
package com.galtavik.happy.module.rank;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * 	排行榜
 */

public final class RankEntry {

 	public VCProto.UserVCard userCard;
	public int order;
}
