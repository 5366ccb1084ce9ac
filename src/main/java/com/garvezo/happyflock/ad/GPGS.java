package com.garvezo.happyflock.ad;

/**
 * Play Games Services bridge; submitScore is documented to do nothing while disconnected.
 */
public interface GPGS {

	/***
	 * Conecta como Google Play Game Services.
	 */
	public void connect();
	
	/***
	 * Desconecta de google play game services y cierra la sesión
	 */
	public void disconnect();
	
	/***
	 * Muestra el menú de logros este corresponde a la API de PlayGame services.
	 */
	public void showAchievements();
	
	/***
	 * Devuelve si esta o no, conectado a PlayGame services.
	 * @return true si esta conectado
	 */
	public boolean isConnected();
	
	/***
	 * Envía el highscore a Play Game Services solo si esta conectado.
	 */
	public void submitScore(long score);
	
	/***
	 * Muestra el menú de highscores de Play Game Services.
	 */
	public void showLeaderboard();
	
	/**
	 * Achievements are passed as int codes here.
	 */
	public void unlockAchievement(int achievement);
	
	/**
	 * Adds steps to an incremental achievement instead of unlocking it outright.
	 */
	public void unlockIncrementAchievement(int achievement, int steps);
	
	public void signOut();
}
