package app.community.listeners;

import android.view.View;

import life.ongo.android.app.models.local.community.CommunityReportReason;

import j.s.b.p_2;

public final class ReportSubmitClickListener implements View.OnClickListener {
    public final CommunityReportBottomDialog fragment;

    public ReportSubmitClickListener(CommunityReportBottomDialog communityReportBottomDialog) {
        this.fragment = communityReportBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        CommunityReportBottomDialog dialog = this.fragment;
        // K runs first, so it happens even when no listener is set and nothing is reported.
        dialog.K(false, false);
        ReportListener listener = dialog.reportListener;
        if (listener != null) {
            Boolean selected = Boolean.TRUE;
            // Precedence is offensive, then inappropriate, then spam; with nothing selected the
            // reason is OTHER.
            CommunityReportReason reason = p_2.a(dialog.offensiveSelected.get(), selected) ? CommunityReportReason.OFFENSIVE
                    : p_2.a(dialog.inappropriateSelected.get(), selected) ? CommunityReportReason.INAPPROPRIATE
                    : p_2.a(dialog.spamSelected.get(), selected) ? CommunityReportReason.SPAM : CommunityReportReason.OTHER;
            listener.onReport(reason.getValue());
        }
    }
}
