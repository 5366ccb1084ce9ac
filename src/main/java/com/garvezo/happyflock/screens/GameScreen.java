package com.garvezo.happyflock.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.garvezo.happyflock.utils.InputHandler;
import com.garvezo.happyflock.world.GameRender;
import com.garvezo.happyflock.world.GameWorld;

public class GameScreen extends ScreenAdapter {

    private final GameWorld world;
    private final GameRender renderer;
    private float runTime = 0;

    public GameScreen() {
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        float gameWidth = 136.0f;
        // The same game space as SplashScreen: 136 units wide, the height following the aspect.
        float gameHeight = screenHeight / (screenWidth / gameWidth);
        int centerY = (int) (gameHeight / 2);

        world = new GameWorld(centerY);
        // GameRender reads its buttons from the input processor, so it is set first.
        Gdx.input.setInputProcessor(new InputHandler(world, screenWidth / gameWidth, screenHeight / gameHeight));
        renderer = new GameRender(world, (int) gameHeight, centerY);
        world.setRenderer(renderer);
    }

    @Override
    public void render(float delta) {
        runTime += delta;
        world.update(delta);
        renderer.render(runTime);
    }
}
