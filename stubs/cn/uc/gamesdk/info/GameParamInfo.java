/*
 * Stand-in for the UC game SDK: the game's ids given to initSDK; it keeps the two that it checks.
 */
package cn.uc.gamesdk.info;

public class GameParamInfo {
	private int cpId;
	private int gameId;

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public int getCpId() {
		return cpId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getGameId() {
		return gameId;
	}

	public void setServerId(int serverId) {
	}

	public void setFeatureSwitch(FeatureSwitch featureSwitch) {
	}
}
