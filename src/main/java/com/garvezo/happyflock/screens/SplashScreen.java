/*
 * Shows the logo on a white background, fades it in by raising the batch alpha each frame, holds
 * it for 30 more frames and then switches the game to a GameScreen. The constructor sets up the
 * camera, show creates the batch and shape renderer, and render, which needs show to have run,
 * draws each frame and then moves the fade on through showScreen.
 */
package com.garvezo.happyflock.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.garvezo.happyflock.FlappieBird;
import com.garvezo.happyflock.utils.AssetLoader;

public class SplashScreen extends ScreenAdapter{

    private final FlappieBird game;
    private final OrthographicCamera cam;
    private SpriteBatch batcher;
    ShapeRenderer shapeRenderer;
    float gameHeight;
    int centerY;
    /**
     * Read when the screen is built, so AssetLoader must have loaded the logo before then.
     */
    private TextureRegion logo = AssetLoader.logoTexture;
    int count = 0;

    public SplashScreen(FlappieBird game) {
        this.game = game;

        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        float gameWidth = 136.0f;
        // Keeps the screen's aspect ratio with a world 136 units wide, e.g. a 1080x1920 screen
        // gives 1920 / (1080 / 136) ≈ 241.8 units tall and centerY 120.
        gameHeight = screenHeight / (screenWidth / gameWidth);
        centerY = (int) (gameHeight / 2);

        cam = new OrthographicCamera();
        // The y axis points down, so the logo's y is measured from the top.
        cam.setToOrtho(true, gameWidth, gameHeight);
    }

    @Override
    public void show() {
        batcher = new SpriteBatch();
        batcher.setProjectionMatrix(cam.combined);
        // Alpha starts at 0, so the logo is invisible on the first frame.
        batcher.setColor(1, 1, 1, 0);

        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);
    }

    @Override
    public void render(float delta) {
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(1, 1, 1, 1);
        shapeRenderer.rect(0, 0, 136, gameHeight);
        shapeRenderer.end();

        batcher.begin();
        // Drawn at one sixth of the region size; the alpha that showScreen sets only affects the
        // next frame's draw.
        batcher.draw(logo, 40, centerY - 30, (logo.getRegionWidth() / 6f), (logo.getRegionHeight() / 6f));
        showScreen(batcher);
        batcher.end();
    }

    /**
     * Alpha climbs by 0.008 per call, so it takes about 124 frames to pass 0.99. It is then held
     * at 1 while count runs for 30 more frames, and then setScreen is called.
     */
    public void showScreen(SpriteBatch sb){
        Color color = sb.getColor();
        if (color.a > 0.99){
            color.a = 1;
            if (count == 30){
                game.setScreen(new GameScreen());
            } else
                count++;
        } else {
            color.a += 0.008f;
        }
        sb.setColor(color);
    }

    @Override
    public void dispose() {
        super.dispose();
        // Both objects are created in show, so this assumes show has already run.
        batcher.dispose();
        shapeRenderer.dispose();
    }
}
