/*
 * Turns an anchor match response into list items during the RxJava map step of
 * MatchViewModel.load. Each mapper carries the version of the request that created it. When the
 * view model's latestVersion has moved on, a superseded response maps to an empty list;
 * MatchSuccessConsumer repeats the same version check before anything is posted.
 */
package match;

import androidx.activity.n_2;
import androidx.appcompat.app.g0_2;

import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class AnchorListMapper implements Function<VCProto.AnchorListMatchResponse, List<AnchorItem>> {
    public final int requestVersion;
    public final MatchViewModel viewModel;

    public AnchorListMapper(MatchViewModel matchViewModel, int requestVersion) {
        this.viewModel = matchViewModel;
        this.requestVersion = requestVersion;
    }

    @Override
    public final List<AnchorItem> apply(VCProto.AnchorListMatchResponse anchorListMatchResponse) throws Exception {
        ArrayList<AnchorItem> arrayList = new ArrayList<>();
        // a replaced request maps to an empty list
        boolean isStale = this.viewModel.latestVersion.get() != this.requestVersion;
        if (!isStale) {
            for (VCProto.AnchorInfo anchorInfo : anchorListMatchResponse.anchorInfo) {
                // Anchors whose jid ApiHelper.isBlocked reports are left out, so the result can be
                // shorter than the response.
                if (anchorInfo == null || !ApiHelper.isBlocked(anchorInfo.jid)) {
                    AnchorItem anchorItem = new AnchorItem();
                    anchorItem.anchorInfo = anchorInfo;
                    // The country name and icon are both computed from the same vcard country
                    // code.
                    anchorItem.countryName = g0_2.j(anchorInfo.vcard.countryCode);
                    anchorItem.countryIcon = n_2.E(anchorInfo.vcard.countryCode);
                    arrayList.add(anchorItem);
                }
            }
        }
        return arrayList;
    }
}
