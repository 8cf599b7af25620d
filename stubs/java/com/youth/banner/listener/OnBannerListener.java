// Stand-in for youth Banner 1.4.x (com.youth.banner), not served by any registry: a small working replacement.
// OnBannerListener: told which page was tapped (the capital O is the library's).
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
