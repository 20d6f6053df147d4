/*
 * Declares the user-profile attributes this app keeps through the com.obsalio profile library,
 * extending NMUserProfile with one public field per attribute. Gson writes and reads each field
 * under the short key in its @SerializedName, so the JSON key identifies the attribute, not the
 * Java name. Renaming a field is therefore harmless, while changing a key changes the name it is
 * serialized under. Single values use NMProfileAttribute of String or Integer, and list values use
 * NMProfileAttributeCollection of List<String>.
 */
package net.caldalor.maksapp.fcm.obsalio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obsalio.NMProfileAttribute;
import com.obsalio.NMProfileAttributeCollection;
import com.obsalio.NMUserProfile;

import java.util.List;

public class MyObsalioUser extends NMUserProfile {

    /**
     * Every field is set to a new attribute object at construction rather than left null.
     */
    @Expose
    @SerializedName("il")
    public NMProfileAttribute<String> appInstanceID = new NMProfileAttribute<>();

    @Expose
    @SerializedName("gl")
    public NMProfileAttribute<Integer> competitionTickets = new NMProfileAttribute<>();

    @Expose
    @SerializedName("fn")
    public NMProfileAttribute<Integer> competitionPoints = new NMProfileAttribute<>();
    @Expose
    @SerializedName("bm")
    public NMProfileAttribute<String> streakGameStreaks = new NMProfileAttribute<>();

    @Expose
    @SerializedName("pda")
    public NMProfileAttribute<String> masterFCM = new NMProfileAttribute<>();
    /**
     * Collection attributes hold lists of strings. Keys must stay unique across this class and
     * NMUserProfile, because Gson rejects two fields with the same serialized name.
     */
    @Expose
    @SerializedName("pcb")
    public NMProfileAttributeCollection<List<String>> followingTeams = new NMProfileAttributeCollection<>();
    @Expose
    @SerializedName("pdc")
    public NMProfileAttribute<String> generalNewsFCM = new NMProfileAttribute<>();
    @Expose
    @SerializedName("pca")
    public NMProfileAttributeCollection<List<String>> selectedTVPrograms = new NMProfileAttributeCollection<>();
    @Expose
    @SerializedName("pdb")
    public NMProfileAttribute<String> selectedTeamMatchesFCM = new NMProfileAttribute<>();
    @Expose
    @SerializedName("pcd")
    public NMProfileAttributeCollection<List<String>> liveScoresSelectedMatches = new NMProfileAttributeCollection<>();
    @Expose
    @SerializedName("pde")
    public NMProfileAttribute<String> frmgolNOT = new NMProfileAttribute<>();
    @Expose
    @SerializedName("pcc")
    public NMProfileAttribute<String> selectedTeam = new NMProfileAttribute<>();
    @Expose
    @SerializedName("pdd")
    public NMProfileAttribute<String> frmskorNOT = new NMProfileAttribute<>();

    @Expose
    @SerializedName("pce")
    public NMProfileAttributeCollection<List<String>> notificationFlags = new NMProfileAttributeCollection<>();

    @Expose
    @SerializedName("sf")
    public NMProfileAttribute<String> streakGameTickets = new NMProfileAttribute<>();
    @Expose
    @SerializedName("pdf")
    public NMProfileAttribute<String> frmyorumNOT = new NMProfileAttribute<>();

    @Expose
    @SerializedName("pdi")
    public NMProfileAttribute<String> frmhaberNOT = new NMProfileAttribute<>();

    @Expose
    @SerializedName("pdh")
    public NMProfileAttribute<String> frmallNOT = new NMProfileAttribute<>();
    @Expose
    @SerializedName("ka")
    public NMProfileAttribute<String> whoIsThisRemindMe = new NMProfileAttribute<>();

    @Expose
    @SerializedName("pdj")
    public NMProfileAttribute<String> frmcanliNOT = new NMProfileAttribute<>();
}
