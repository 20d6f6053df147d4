/*
 * Builds one position cell from three children stacked in code: a centre-cropped photo filling the
 * cell, a single-line white name on a dark band at the bottom, and a transparent button over both
 * that takes the clicks. setPlayerData reads the player's fields into these children and then
 * calls setState, so the state follows whether any data was given. setState on its own only
 * switches which children show and whether the button reads "+".
 */
package net.caldalor.maksapp.widgets.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import unnamed.JsonUtils;

/**
 * One player position on the formation pitch: the player's photo and name, covered by the
 * change-player button (a direct child, so a click's view parent is this item). Player data is a
 * JSON object with "id", "name" and "photoUrl".
 */
public class FirstElevenFormationItem extends FrameLayout {

    /**
     * Only the children's visibility and the button text depend on the state; it is kept so
     * callers can read it back through getState.
     */
    public enum State {
        NOT_SELECTED,
        SELECTED
    }

    private final ImageView playerPhoto;
    private final TextView playerName;
    private final Button changePlayerButton;
    /**
     * The constructor also calls setState with this value, so the views match it from the first
     * layout.
     */
    private State state = State.NOT_SELECTED;
    private String playerId;

    public FirstElevenFormationItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        playerPhoto = new ImageView(context);
        playerPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(playerPhoto, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playerName = new TextView(context);
        playerName.setGravity(Gravity.CENTER);
        playerName.setSingleLine();
        playerName.setTextColor(Color.WHITE);
        // Black at alpha 0x80, about half, so the white name stays readable over any photo.
        playerName.setBackgroundColor(0x80000000);
        addView(playerName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        changePlayerButton = new Button(context);
        changePlayerButton.setBackgroundColor(Color.TRANSPARENT);
        // Added last, so it is drawn on top and receives the touches over the photo and the name.
        addView(changePlayerButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setState(State.NOT_SELECTED);
    }

    public State getState() {
        return state;
    }

    /**
     * An empty position shows "+"; a selected one its player.
     */
    public void setState(State state) {
        this.state = state;
        boolean selected = state == State.SELECTED;
        // The photo becomes INVISIBLE while the name becomes GONE.
        playerPhoto.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        playerName.setVisibility(selected ? View.VISIBLE : View.GONE);
        changePlayerButton.setText(selected ? null : "+");
    }

    public void setChangePlayerButtonOnClickListener(View.OnClickListener listener) {
        changePlayerButton.setOnClickListener(listener);
    }

    /**
     * Null empties the position.
     */
    public void setPlayerData(Object playerData) {
        playerId = JsonUtils.getString("id", playerData);
        playerName.setText(JsonUtils.getString("name", playerData));
        String photoUrl = JsonUtils.getString("photoUrl", playerData);
        if (photoUrl != null) {
            Glide.with(this).load(photoUrl).into(playerPhoto);
        } else {
            // Clears the old image, so a reused position does not keep the previous player's
            // photo.
            playerPhoto.setImageDrawable(null);
        }
        // The state depends only on whether playerData is null, not on which fields were found, so
        // an object without "name" still shows as SELECTED.
        setState(playerData != null ? State.SELECTED : State.NOT_SELECTED);
    }

    public String getPlayerId() {
        return playerId;
    }
}
