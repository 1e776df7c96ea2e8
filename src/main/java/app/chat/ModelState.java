/*
 * UiState variant holding a PagesComponent in the final field model.
 */
package app.chat;

import app.pages.PagesComponent;

public final class ModelState extends UiState {
    public final PagesComponent model;

    public ModelState(PagesComponent pagesComponent) {
        this.model = pagesComponent;
    }
}
