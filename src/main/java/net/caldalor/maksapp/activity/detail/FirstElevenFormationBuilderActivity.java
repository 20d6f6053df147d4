/*
 * Builds a team line-up on screen: the user picks a formation and a field from a two-item selector
 * tabbar, fills each drawn position with a player from a selector dialog, names the line-up and
 * sends it to the server, which answers with an image shown in a dialog and a share URL.
 * fetchActivityData queues three requests, and onResponse stores the formation and field lists and
 * reloads the matching tabbar items. A selection change redraws the position items on the field
 * FrameLayout and loads the field picture. Each position carries a numeric tag from 1000 upward
 * that travels to the player dialog and back to onPlayerSelectionComplete, which is how a chosen
 * player finds its position. Saving runs validateForm first and keeps the save button disabled
 * until the create request answers or fails.
 */
package net.caldalor.maksapp.activity.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.fragment.dialog.FirstElevenCreatedFormationDialogFragment;
import net.caldalor.maksapp.fragment.dialog.FirstElevenPlayerSelectorDialogFragment;
import net.caldalor.maksapp.widgets.custom.FirstElevenFormationItem;
import net.caldalor.mframework.manager.dialog.custom.NotificationDialogFragment;
import net.caldalor.mframework.widget.SelectorTabbar;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.RequestManager;
import unnamed.ViewIds;
import unnamed.ApiRequest;
import unnamed.TrackedClickListener;
import unnamed.SelectorItem;
import unnamed.SelectorTabbarListener;
import unnamed.ListUtils;
import unnamed.ShareListener;
import unnamed.RestartListener;
import unnamed.SelectorTabbarVisualListener;
import unnamed.DialogManager;
import unnamed.LayoutRes;
import unnamed.RequestQueue;

public class FirstElevenFormationBuilderActivity extends DetailActivity
        implements SelectorTabbarListener,
        SelectorTabbarVisualListener,
        RestartListener,
        ShareListener {

    /**
     * These names are passed to createRequest and are also the case labels in onResponse and
     * onErrorResponse, which tell the responses apart by them.
     */
    private static final String GetFirstElevenFormationBuilderTeamDetail = "GetFirstElevenFormationBuilderTeamDetail";
    private static final String GetFirstElevenFormationBuilderFormations = "GetFirstElevenFormationBuilderFormations";
    private static final String GetFirstElevenFormationBuilderFields = "GetFirstElevenFormationBuilderFields";
    private static final String PostFirstElevenCreateImage = "PostFirstElevenCreateImage";

    /**
     * Splits formation names such as "4-4-2" into row sizes and joins the selected player ids for
     * the create request.
     */
    private static final String FORMATION_PATTERN_SEPARATE_CHARACTER = "-";

    /**
     * Only the length of this array is read, in numberOfSelectorTabbarItems, giving the tabbar two
     * items whose positions match the two constants below.
     */
    private static final int[] SELECTOR_ITEMS = {
            0,// Formasyon
            1,// Saha
    };
    private static final int SELECTOR_POSITION_FORMATION = 0;
    private static final int SELECTOR_POSITION_FIELD = 1;

    /**
     * validateSelectedPlayerIds and postFirstElevenCreateImage both require exactly this many
     * selected ids, so a formation whose position count differs can never be saved.
     */
    private static final int PLAYER_IDS_TOTAL_COUNT = 11;// Toplam oyuncu pozisyonu = 11
    private static final Double HORIZONTAL_PLAYER_ITEM_SPACING_MULTIPLIER = 0.25;// Yatayda oyuncular arası boşluk, oyuncu boyutunun katı olarak
    private static final Double VERTICAL_PLAYER_ITEM_SPACING_MULTIPLIER = 0.2;// Dikeyde satırlar arası boşluk, oyuncu boyutunun katı olarak
    private static final Integer FORMATION_ITEM_TAG_OFFSET = 1000;// Oyuncuları tag'leyen başlangıç sayısı, sonrasında üzerine artarak devam edecek

    private SelectorTabbar selectorTabbar;
    private EditText givenFormationName;
    private TextView teamName;
    private ImageView fieldImage;
    private FrameLayout field;
    private Button saveButton;
    //
    private ItemList selectorFormationsJsonArray;
    private ItemList selectorFieldsJsonArray;
    //
    private String errorMessage;

    /**
     * Opens the player selector for one position. The analytics getters return fixed strings; the
     * three listener classes differ only in the item name and in onClick.
     */
    public class FormationItemClickListener extends TrackedClickListener {

        @Override
        public String getAnalyticsEventName(View v) {
            return "ButtonTouch_FirstElevenFormationBuilder";
        }

        @Override
        public String getAnalyticsItemName(View v) {
            return "FormationItem";
        }

        @Override
        public Bundle getAnalyticsBundle(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "FormationItem");
            bundle.putString("item_category", "FirstElevenFormationBuilder");
            return bundle;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // Tıklanan buton FormationItem'in içinde olduğundan, item'a parent üzerinden ulaşıyoruz.
            ViewParent view = v.getParent();
            // The item must be the button's direct parent; if the button sits deeper, the cast is
            // skipped and the tap does nothing.
            if (view instanceof FirstElevenFormationItem) {

                FirstElevenFormationItem clickedFormationItem = (FirstElevenFormationItem) view;

                // Items built by createFormationItem carry an Integer tag; a null tag opens no
                // dialog.
                Object tag = clickedFormationItem.getTag();
                if (tag != null) {

                    // The dialog gets the position tag and the team id; onPlayerSelectionComplete
                    // later matches the same tag to place the chosen player.
                    FirstElevenPlayerSelectorDialogFragment.Builder dialog = new FirstElevenPlayerSelectorDialogFragment.Builder(LayoutRes.frg_first_eleven_player_selector_dialog, FirstElevenFormationBuilderActivity.this);
                    dialog.setTag(tag);
                    dialog.setTeamId(FirstElevenFormationBuilderActivity.this.getContentDetail().id);
                    DialogManager.show(FirstElevenFormationBuilderActivity.this, dialog);
                }

            }
        }
    }

    /**
     * Empties every position of its player without removing the positions; unlike
     * restartFormation, the typed name is kept.
     */
    public class RestartClickListener extends TrackedClickListener {

        @Override
        public String getAnalyticsEventName(View v) {
            return "ButtonTouch_FirstElevenFormationBuilder";
        }

        @Override
        public String getAnalyticsItemName(View v) {
            return "Restart";
        }

        @Override
        public Bundle getAnalyticsBundle(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "Restart");
            bundle.putString("item_category", "FirstElevenFormationBuilder");
            return bundle;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);

            restartFieldFormation();
        }
    }

    /**
     * Validates the form and either sends the create request or shows every collected error at
     * once in a notification dialog.
     */
    public class SaveClickListener extends TrackedClickListener {

        @Override
        public String getAnalyticsEventName(View v) {
            return "ButtonTouch_FirstElevenFormationBuilder";
        }

        @Override
        public String getAnalyticsItemName(View v) {
            return "Save";
        }

        @Override
        public Bundle getAnalyticsBundle(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "Save");
            bundle.putString("item_category", "FirstElevenFormationBuilder");
            return bundle;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);

            // validateForm rebuilds errorMessage first, so the message shown in the else branch
            // belongs to this tap only.
            if (validateForm()) {
                postFirstElevenCreateImage();
            } else {
                NotificationDialogFragment.Builder dialog = new NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);
                dialog.setIcon(DrawableIds.ic_alert)
                        .setTitle("Hata")
                        .setMessage(errorMessage)
                        .setButtonText("Tamam");
                DialogManager.show(FirstElevenFormationBuilderActivity.this, dialog);
            }
        }
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.act_first_eleven_formation_builder_detail;
    }

    /**
     * Runs the base setup first, then binds this screen's views and listeners.
     */
    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        initSelectorTabbar();// View objelerini initialize ediyoruz
    }

    /**
     * The three requests are queued together and can answer in any order; each response only
     * touches its own label or tabbar item.
     */
    @Override
    public void fetchActivityData() {
        super.fetchActivityData();

        fetchFormations();
        fetchFields();
        fetchTeamDetail();
    }

    /**
     * Also binds the name input, team name, field image, field layout and both buttons; only
     * selectorTabbar is null-checked, so the layout must contain the restart and save buttons.
     */
    private void initSelectorTabbar() {
        selectorTabbar = findViewById(ViewIds.selectorTabbar);
        if (selectorTabbar != null) {
            selectorTabbar.setListener(this);
            selectorTabbar.setVisualListener(this);
        }

        givenFormationName = findViewById(ViewIds.givenFormationName);
        teamName = findViewById(ViewIds.teamName);
        fieldImage = findViewById(ViewIds.fieldImage);
        field = findViewById(ViewIds.field);

        Button restart = findViewById(ViewIds.restartButton);
        restart.setOnClickListener(new RestartClickListener());
        saveButton = findViewById(ViewIds.saveButton);
        saveButton.setOnClickListener(new SaveClickListener());
    }

    /**
     * Asks for the team of this detail screen; the answer sets the team name label in onResponse.
     */
    private void fetchTeamDetail() {
        Map<String, String> params = new TreeMap<>();
        params.put("team_id", getContentDetail().id);

        ApiRequest request = RequestManager.getInstance().createRequest(GetFirstElevenFormationBuilderTeamDetail, params, this);
        RequestQueue.getInstance().add(request);
    }

    /**
     * Needs no parameters; the response becomes the list of the formation tabbar item.
     */
    private void fetchFormations() {
        ApiRequest request = RequestManager.getInstance().createRequest(GetFirstElevenFormationBuilderFormations, null, this);
        RequestQueue.getInstance().add(request);
    }

    /**
     * Needs no parameters; the response becomes the list of the field tabbar item.
     */
    private void fetchFields() {
        ApiRequest request = RequestManager.getInstance().createRequest(GetFirstElevenFormationBuilderFields, null, this);
        RequestQueue.getInstance().add(request);
    }

    /**
     * Reads the same selections validateForm checked and sends the create request only if all of
     * them still hold; when any nested check fails nothing is sent and the save button stays
     * enabled.
     */
    private void postFirstElevenCreateImage() {
        SelectorItem formation = selectorTabbar.getItem(SELECTOR_POSITION_FORMATION);
        SelectorItem field = selectorTabbar.getItem(SELECTOR_POSITION_FIELD);

        String givenFormationName = this.givenFormationName.getText().toString().trim();
        // Null when no position has a player; the size check below is reached only from
        // SaveClickListener after validateForm has required the full count.
        List<String> selectedPlayerIds = selectedPlayerIds();

        Object formationIdObject = formation.getSelectedValue();
        if (formationIdObject instanceof String) {
            String formationId = (String) formationIdObject;
            if (!formationId.isEmpty()) {

                Object fieldIdObject = field.getSelectedValue();
                if (fieldIdObject instanceof String) {
                    String fieldId = (String) fieldIdObject;
                    // These checks repeat the ones in validateForm, which trims the name too.
                    if (!fieldId.isEmpty() && !givenFormationName.isEmpty() && selectedPlayerIds.size() == PLAYER_IDS_TOTAL_COUNT) {

                        // Disabled before queueing so a second tap cannot send a duplicate;
                        // onResponse and onErrorResponse enable it again for this request tag.
                        saveButton.setEnabled(false);
                        Map<String, String> params = new TreeMap<>();
                        params.put("formation_id", formationId);
                        params.put("field_id", fieldId);
                        // For collected ids 7, 12 and 30 this value is "7-12-30", in the order
                        // selectedPlayerIds returns them.
                        params.put("player_ids", String.join(FORMATION_PATTERN_SEPARATE_CHARACTER, selectedPlayerIds));
                        params.put("name", givenFormationName);

                        // A null, empty or "0" team id is left out of the parameters entirely
                        // rather than sent.
                        String teamId = getContentDetail().id;
                        if (teamId != null && !teamId.isEmpty() && !teamId.equalsIgnoreCase("0")) {
                            params.put("team_id", teamId);
                        }

                        ApiRequest request = RequestManager.getInstance().createRequest(PostFirstElevenCreateImage, params, this);
                        RequestQueue.getInstance().add(request);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the position items from the formation's name: each number is a row's size, one
     * extra single-item row is placed first, and rows are stacked from the top with every row
     * centred horizontally. A null or empty name leaves the field unchanged.
     */
    private void updateFieldFormation(Object selectedFormationObject) {
        String formationName = JsonUtils.getString("name", selectedFormationObject);
        if (formationName != null && !formationName.isEmpty()) {
            // Stream.toList returns an unmodifiable list, so it is copied into an ArrayList before
            // the front insert below; any part that is not a whole number makes parseInt throw.
            List<Integer> rowCounts = new ArrayList<>(ListUtils.listOf(formationName.split(FORMATION_PATTERN_SEPARATE_CHARACTER)).stream()
                    .map(Integer::parseInt)
                    .toList());

            // Öncelikle, formasyona son koşucuyu dahil edebilmek için, başına 1 koşucu ekliyoruz.
            rowCounts.add(0, 1);
            int rowsCount = rowCounts.size();// +1 koşucudan dolayı formasyondaki satır sayımız da 1 arttı.

            // Sizes use the field's last measured width and height; if it has not been measured
            // yet both are zero, giving an itemSize of 0.
            Integer maxRowCount = Collections.max(rowCounts);
            // The item size is the smaller of two bounds: the first divides the field's measured
            // width and the second its height. For "4-4-2", rowCounts is [1, 4, 4, 2], so
            // maxRowCount is 4 and rowsCount is 4. With a width and height of 1050 the bounds are
            // 1050 / (4 + 5 * 0.25) = 200 and 1050 / (4 + 5 * 0.2) = 210, so itemSize is 200.
            long itemSize = Math.round(
                    Double.min(
                            field.getMeasuredWidth() / (maxRowCount + ((maxRowCount + 1) * HORIZONTAL_PLAYER_ITEM_SPACING_MULTIPLIER)),
                            field.getMeasuredHeight() / (rowsCount + ((rowsCount + 1) * VERTICAL_PLAYER_ITEM_SPACING_MULTIPLIER))
                    )
            );

            // Existing positions and their players are dropped before drawing, so switching
            // formation discards any placed players.
            clearFieldFormation();

            // sequenceNumber counts rows for the vertical offset, while tag numbers every position
            // across all rows, from 1000 up to 999 plus the position count.
            int sequenceNumber = 0;
            int tag = FORMATION_ITEM_TAG_OFFSET;
            for (int rowCount : rowCounts) {
                // Row width is the items plus the gaps between them; with itemSize 200, a row of 4
                // is 4 * 200 + 3 * 50 = 950 and a row of 1 is 200.
                double rowWidth = (rowCount * itemSize) + ((rowCount - 1) * (itemSize * HORIZONTAL_PLAYER_ITEM_SPACING_MULTIPLIER));
                // Centres the row: on a 1050-wide field the row of 4 starts at 525 - 475 = 50 and
                // the single item at 525 - 100 = 425.
                double leftOffset = ((double) field.getMeasuredWidth() / 2) - (rowWidth / 2);
                // The pre-increment puts row n below n items and n + 1 gaps: with itemSize 200,
                // row 0 is at 0 + 1 * 40 = 40 and row 1 at 200 + 2 * 40 = 280.
                double playerItemTopOffset = (sequenceNumber * itemSize) + (++sequenceNumber * (itemSize * VERTICAL_PLAYER_ITEM_SPACING_MULTIPLIER));
                for (int i = 0; i < rowCount; i++) {
                    // The post-increment gives each item its own tag; for "4-4-2" the single front
                    // item gets 1000 and the last item of the two-item row gets 1010.
                    FirstElevenFormationItem item = createFormationItem(tag++);

                    double playerItemLeftOffset = leftOffset + (i * itemSize) + (i * (itemSize * HORIZONTAL_PLAYER_ITEM_SPACING_MULTIPLIER));
                    // Each item is a square of itemSize; Math.toIntExact throws if the rounded
                    // size does not fit an int.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(Math.toIntExact(itemSize), Math.toIntExact(itemSize));
                    // Offsets are truncated to whole pixels and applied as left and top margins
                    // inside the FrameLayout.
                    layoutParams.setMargins((int) playerItemLeftOffset, (int) playerItemTopOffset, 0, 0);
                    field.addView(item, layoutParams);
                }
            }
        }
    }

    /**
     * Walks the children backwards so removing one does not shift indices not yet visited;
     * children that are not position items stay.
     */
    private void clearFieldFormation() {
        for (int i = field.getChildCount() - 1; i >= 0; i--) {
            View child = field.getChildAt(i);
            if (child instanceof FirstElevenFormationItem) {// Tüm Layout'ları silmek yerine, sadece "FormationItem" layout'larını FrameLayout'dan siliyoruz.
                field.removeViewAt(i);
            }
        }
    }

    /**
     * New items start NOT_SELECTED with the given tag, and their change-player button opens the
     * selector through FormationItemClickListener.
     */
    private FirstElevenFormationItem createFormationItem(Object tag) {
        FirstElevenFormationItem formationItem = new FirstElevenFormationItem(FirstElevenFormationBuilderActivity.this, null);
        formationItem.setTag(tag);
        formationItem.setState(FirstElevenFormationItem.State.NOT_SELECTED);
        formationItem.setChangePlayerButtonOnClickListener(new FormationItemClickListener());
        return formationItem;
    }

    /**
     * Loads the selected field's "field_img" URL into the field image with Glide, replacing the
     * previous picture.
     */
    private void updateFieldImage(Object selectedFieldObject) {
        String fieldImageUrl = JsonUtils.getString("field_img", selectedFieldObject);
        Glide.with(FirstElevenFormationBuilderActivity.this).load(fieldImageUrl).into(fieldImage);
    }

    /**
     * Clears the player of each position but keeps the items and their tags, so the drawn
     * formation and the tag matching stay intact.
     */
    private void restartFieldFormation() {
        for (int i = field.getChildCount() - 1; i >= 0; i--) {
            View child = field.getChildAt(i);
            if (child instanceof FirstElevenFormationItem) {
                FirstElevenFormationItem formationItem = (FirstElevenFormationItem) child;
                formationItem.setPlayerData(null);// FormationItem'i silmek yerine oyuncu verisini temizliyoruz.
            }
        }
    }

    private void clearGivenFormationName() {
        givenFormationName.setText(null);
    }

    /**
     * Collects ids of positions whose state is SELECTED and whose id is non-empty, walking
     * children from last to first, so ids come out in reverse order of creation. Callers must
     * handle the null result, as validateSelectedPlayerIds does.
     */
    private List<String> selectedPlayerIds() {
        List<String> playerIds = null;// Seçili oyuncu yoksa null döner.
        for (int i = field.getChildCount() - 1; i >= 0; i--) {
            View child = field.getChildAt(i);
            if (child instanceof FirstElevenFormationItem) {
                FirstElevenFormationItem formationItem = (FirstElevenFormationItem) child;
                if (formationItem.getState() == FirstElevenFormationItem.State.SELECTED) {

                    String playerId = formationItem.getPlayerId();
                    if (playerId != null && !playerId.isEmpty()) {
                        if (playerIds == null) {
                            playerIds = new ArrayList<>();
                        }
                        playerIds.add(playerId);
                    }
                }
            }
        }
        return playerIds;
    }

    /**
     * Builds the share text from the stored create response: a fixed Turkish message followed by
     * its "share_url", or null when that value is missing or empty.
     */
    @Override
    public String getShareActionUrl() {
        Object data = getFetchedDetailData(PostFirstElevenCreateImage);
        String shareUrl = JsonUtils.getString("share_url", data);
        if (shareUrl != null && !shareUrl.isEmpty()) {
            return "Öyle bir 11 kurdum ki. https://www.sportsite.example/ilk11 @sportsite Sen de 15 saniyede buradan kur yarışalım :) " + shareUrl;
        }
        return null;
    }

    @Override
    public boolean isShareActionEnabled() {
        return true;
    }

    /**
     * RestartListener callback: clears the typed name and every placed player, keeping the chosen
     * formation and field.
     */
    @Override
    public void restartFormation() {
        clearGivenFormationName();
        restartFieldFormation();
    }

    @Override
    public void shareCreatedFormationUrl() {
        share();
    }

    public void createdFormationSavedToGallery() {

    }

    /**
     * The create request is the only API named here; getShareActionUrl reads its stored data under
     * the same name.
     */
    @Override
    public List<String> getDetailJsonRequestApiNames() {
        return ListUtils.of(PostFirstElevenCreateImage);
    }

    /**
     * Dispatches on the request tag after the base class has handled the response; tags other than
     * the four names are ignored.
     */
    @Override
    public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> headers) {
        super.onResponse(response, tag, params, headers);

        if (tag instanceof String) {
            switch ((String) tag) {
                case GetFirstElevenFormationBuilderTeamDetail:
                    // Falls back to "Kendin Yarat" when the response has no team name.
                    teamName.setText(JsonUtils.getStringOrDefault("teamName", response, "Kendin Yarat"));
                    break;
                case GetFirstElevenFormationBuilderFormations:
                    // The whole response is taken as the list; reloadItem then makes the tabbar
                    // read it again through selectorTabbarItemData.
                    selectorFormationsJsonArray = JsonUtils.getArray(null, response);
                    selectorTabbar.reloadItem(SELECTOR_POSITION_FORMATION);
                    break;
                case GetFirstElevenFormationBuilderFields:
                    selectorFieldsJsonArray = JsonUtils.getArray(null, response);
                    selectorTabbar.reloadItem(SELECTOR_POSITION_FIELD);
                    break;
                case PostFirstElevenCreateImage:
                    // Re-enabled first, so the button works again even when no image URL came
                    // back.
                    saveButton.setEnabled(true);
                    String imageUrl = JsonUtils.getString("image_url", response);
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        // Oluşturulan kadro görselini dialog içinde gösteriyoruz.
                        FirstElevenCreatedFormationDialogFragment.Builder dialog = new FirstElevenCreatedFormationDialogFragment.Builder(LayoutRes.frg_first_eleven_created_formation_dialog, FirstElevenFormationBuilderActivity.this);
                        dialog.setImageUrl(imageUrl);
                        DialogManager.show(FirstElevenFormationBuilderActivity.this, dialog);
                    }
                    break;
            }
        }
    }

    /**
     * Only the create request needs handling on failure: the save button, disabled in
     * postFirstElevenCreateImage, is enabled again.
     */
    @Override
    public void onErrorResponse(VolleyError error, Object tag, Map<String, String> params, Map<String, String> headers) {
        super.onErrorResponse(error, tag, params, headers);
        if (tag instanceof String) {
            switch ((String) tag) {
                case PostFirstElevenCreateImage:
                    saveButton.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * The empty string is the valid state that validateForm compares against.
     */
    private void clearFormErrors() {
        errorMessage = "";
    }

    /**
     * Runs every check even after a failure, so the dialog lists all problems, one appended line
     * each. For an empty name with only ten players the message has two lines, the name line
     * first.
     */
    private Boolean validateForm() {
        clearFormErrors();
        validateFormationId();
        validateFieldId();
        validateCreatorOrTeamNameEditText();
        validateSelectedPlayerIds();
        return errorMessage.equalsIgnoreCase("");
    }

    /**
     * Valid only when the formation item's selected value is a non-empty String.
     */
    private void validateFormationId() {
        Object selectedFormationIdObject = selectorTabbar.getItem(SELECTOR_POSITION_FORMATION).getSelectedValue();
        if (!(selectedFormationIdObject instanceof String && !((String) selectedFormationIdObject).isEmpty())) {
            errorMessage = errorMessage + "Formasyon hatası.\n";
        }
    }

    private void validateFieldId() {
        Object selectedFieldIdObject = selectorTabbar.getItem(SELECTOR_POSITION_FIELD).getSelectedValue();
        if (!(selectedFieldIdObject instanceof String && !((String) selectedFieldIdObject).isEmpty())) {
            errorMessage = errorMessage + "Saha tipi hatası.\n";
        }
    }

    /**
     * Whitespace-only names count as empty because of trim.
     */
    private void validateCreatorOrTeamNameEditText() {
        if (givenFormationName.getText().toString().trim().isEmpty()) {
            errorMessage = errorMessage + "Kadro ismi veya kuranın ismi boş geçilemez.\n";
        }
    }

    /**
     * Fails both when no player is placed, giving a null list, and when the collected id count is
     * anything but eleven.
     */
    private void validateSelectedPlayerIds() {
        List<String> selectedPlayerIds = selectedPlayerIds();
        if (!(selectedPlayerIds != null && selectedPlayerIds.size() == PLAYER_IDS_TOTAL_COUNT)) {
            errorMessage = errorMessage + "Tüm mevkiler dolu olmalıdır.\n";
        }
    }

    /**
     * These methods feed the tabbar: positions 0 and 1 map to the formation and field lists, both
     * titled by their "name" key and valued by their "id" key.
     */
    @Override
    public int numberOfSelectorTabbarItems(SelectorTabbar selectorTabbar) {
        return SELECTOR_ITEMS.length;
    }

    @Override
    public String selectorTabbarItemSelectorDialogTitleText(SelectorTabbar selectorTabbar, int selectorItem) {
        switch (selectorItem) {
            case SELECTOR_POSITION_FORMATION:
                return "Formasyon";
            case SELECTOR_POSITION_FIELD:
                return "Saha";
        }
        return null;
    }

    /**
     * Both items share one icon; any other position gets Integer.MIN_VALUE.
     */
    @Override
    public int selectorTabbarItemSelectorDialogTitleIcon(SelectorTabbar selectorTabbar, int selectorItem) {
        switch (selectorItem) {
            case SELECTOR_POSITION_FORMATION:
                return DrawableIds.frg_selector_dialog_turf_icon;
            case SELECTOR_POSITION_FIELD:
                return DrawableIds.frg_selector_dialog_turf_icon;
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Returns null for a list whose response has not arrived yet.
     */
    @Override
    public ItemList selectorTabbarItemData(SelectorTabbar selectorTabbar, int selectorItem) {
        switch (selectorItem) {
            case SELECTOR_POSITION_FORMATION:
                return selectorFormationsJsonArray;
            case SELECTOR_POSITION_FIELD:
                return selectorFieldsJsonArray;
        }
        return null;
    }

    @Override
    public String selectorTabbarItemTitleTextKey(SelectorTabbar selectorTabbar, int selectorItem) {
        switch (selectorItem) {
            case SELECTOR_POSITION_FORMATION:
                return "name";
            case SELECTOR_POSITION_FIELD:
                return "name";
        }
        return null;
    }

    @Override
    public String selectorTabbarItemValueKey(SelectorTabbar selectorTabbar, int selectorItem) {
        switch (selectorItem) {
            case SELECTOR_POSITION_FORMATION:
                return "id";
            case SELECTOR_POSITION_FIELD:
                return "id";
        }
        return null;
    }

    /**
     * The same Integer.MIN_VALUE is returned for every item.
     */
    @Override
    public int selectorTabbarItemPreSelectedPosition(SelectorTabbar selectorTabbar, int selectorItem) {
        return Integer.MIN_VALUE;
    }

    /**
     * Both items are re-read on any change, whichever one changed, so picking a new field also
     * redraws the formation and drops placed players.
     */
    @Override
    public void selectorTabbarSelectionChanged(SelectorTabbar selectorTabbar, int selectorItem) {
        SelectorItem formation = selectorTabbar.getItem(SELECTOR_POSITION_FORMATION);
        SelectorItem field = selectorTabbar.getItem(SELECTOR_POSITION_FIELD);

        // Only a data status of 4 leads to drawing; other statuses skip the item.
        if (formation.getDataStatus() == 4) {
            CommentItem selectedData = formation.getSelectedData();
            if (selectedData != null) {

                updateFieldFormation(selectedData);
            }
        }

        if (field.getDataStatus() == 4) {
            CommentItem selectedData = field.getSelectedData();
            if (selectedData != null) {

                updateFieldImage(selectedData);
            }

        }
    }

    /**
     * Oyuncu seçimi tamamlandığında, dialog'dan geri aldığımız "tag" ve "selectedPlayerData" verilerini kullanarak, ilgili oyuncunun verisini aynı tag'e sahip pozisyona yerleştiriyoruz.
     */
    @Override
    public void onPlayerSelectionComplete(boolean didComplete, Object tag, Object selectedPlayerData) {
        // Cancelled results and missing tag or player data are ignored.
        if (didComplete && tag != null && selectedPlayerData != null) {
            for (int i = 0; i < field.getChildCount(); i++) {
                View child = field.getChildAt(i);
                if (child instanceof FirstElevenFormationItem) {

                    FirstElevenFormationItem formationItem = (FirstElevenFormationItem) child;
                    // Tags are Integer objects, so equals compares their numbers; only the item
                    // with the matching tag receives the player.
                    if (formationItem.getTag().equals(tag)) {

                        formationItem.setPlayerData(selectedPlayerData);
                    }
                }
            }
        }
    }
}
